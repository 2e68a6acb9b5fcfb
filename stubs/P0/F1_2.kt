// Compose material3's menu constants (internal to the library, in Menu.kt) under the name the minifier
// left (P0.F1_2), as the dropdown menu's transform-origin callback copied into
// app.draleto.callbacks.CallbackDispatcher (case 9) reads them: a is MenuVerticalMargin, 48 dp (a
// reading: the callback reads it beside the menu's bounds and nothing else of the file's constants);
// d is DropdownMenuVerticalPadding, 8 dp, as the dropdown menu's column copied into ComposeContentLambda
// (kind 2) pads itself.
package P0

object F1_2 {
    /** MenuVerticalMargin, in dp. */
    @JvmField
    val a: Float = 48f

    /** DropdownMenuVerticalPadding, in dp. */
    @JvmField
    val d: Float = 8f
}
