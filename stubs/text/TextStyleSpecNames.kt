// Readable name the decompiled Compose code gives to TextStyle's compiled constructor and copy
// (package text): TextStyleSpec(...) is R1.Y_2 (TextStyle(color, fontSize, fontWeight, fontFamily,
// letterSpacing, textDecoration, textAlign, textDirection, lineHeight) with its defaults mask) and
// TextStyleSpec.copyOf is R1's TextStyle copy with its defaults mask.
package text

import R1.a
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent

object TextStyleSpec {
    operator fun invoke(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Int,
        textDirection: Int,
        lineHeight: Long,
        mask: Int,
    ): TextStyle = R1.Y_2(color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, textDirection, lineHeight, mask)

    @JvmStatic
    fun copyOf(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Int,
        lineHeight: Long,
        textIndent: TextIndent?,
        lineHeightStyle: LineHeightStyle?,
        mask: Int,
    ): TextStyle = TextStyle.a(style, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, textIndent, lineHeightStyle, mask)
}
