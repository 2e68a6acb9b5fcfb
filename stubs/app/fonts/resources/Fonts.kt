// Readable name the decompiled Compose code gives to Compose UI's resource Font factory (package
// app.fonts.resources).
package app.fonts.resources

import androidx.compose.ui.text.font.Font

object Fonts {
    /** Font(resId), normal weight and style. */
    @JvmStatic
    fun font(resId: Int): Font = Font(resId)
}
