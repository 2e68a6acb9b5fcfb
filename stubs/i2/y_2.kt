// Compose UI's PopupProperties as the minifier left it (i2.y_2): built with no arguments, so
// PopupProperties() with its defaults; P0.i_2.a hands [properties] on to DropdownMenu.
package i2

import androidx.compose.ui.window.PopupProperties

class y_2 {
    val properties = PopupProperties()
}
