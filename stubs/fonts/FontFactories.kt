// Readable names the decompiled Compose code of util/AppUtils.kt gives to Compose UI's font factories
// (package fonts): each hands on to the real factory.
package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object FontResources {
    /** Font(resId), the normal weight and style of a font resource. */
    @JvmStatic fun font(resId: Int): Font = Font(resId)
}

object FontFamilies {
    /** FontFamily(font) */
    @JvmStatic fun fontFamily(font: Font): FontFamily = FontFamily(font)

    /** FontFamily.Default, the platform's default family, as the Java theme code (app/theme/ThemeKt.java) names it. */
    @JvmField val defaultFamily: fonts.FontFamily = fonts.FontFamily(FontFamily.Default)
}
