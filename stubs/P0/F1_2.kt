// Compose material3's menu constants (internal to the library, in Menu.kt) under the name the minifier
// left (P0.F1_2), as the dropdown menu's transform-origin callback copied into
// app.draleto.callbacks.CallbackDispatcher (case 9) reads them: a is MenuVerticalMargin, 48 dp (a
// reading: the callback reads it beside the menu's bounds and nothing else of the file's constants).
package P0

object F1_2 {
    /** MenuVerticalMargin, in dp. */
    @JvmField
    val a: Float = 48f
}
