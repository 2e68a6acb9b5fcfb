// Readable name the decompiled Compose code gives to the default text style (package unnamed).
package unnamed

import androidx.compose.ui.text.TextStyle

object DefaultTextStyles {
    /** TextStyle.Default */
    @JvmStatic
    fun defaultStyle(): TextStyle = TextStyle.Default
}
