// Readable name the decompiled Compose code gives to Compose UI's FontFamily factory (package
// app.fonts).
package app.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object FontFamilies {
    /** FontFamily(fonts) */
    @JvmStatic
    fun of(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
