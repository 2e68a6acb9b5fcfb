// Compose UI's ImageBitmap under the name the minifier left (o1.d_2), as the menu screen's captured
// image arrives (DispatchCollector kind 22).
package o1

/** androidx.compose.ui.graphics.ImageBitmap */
typealias d_2 = androidx.compose.ui.graphics.ImageBitmap
