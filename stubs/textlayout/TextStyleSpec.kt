// Compose UI's TextStyle as the decompiled Compose code builds it (package textlayout), with the
// compiled copy$default call it makes: values come packed (colors and text units as Long), and the
// defaults mask keeps the style's own value for each bit set, as TextStyle.copy does.
package textlayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A TextUnit from its packed form: the type in the high bits (1 sp, 2 em, else unspecified), the float's bits in the low 32. */
fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xffffffffL).toInt())
    return when (packed and 0xff00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A TextAlign from its int value (1 Left .. 6 End); anything else is unspecified. */
fun textAlignOf(value: Int): TextAlign = TextAlign.values().getOrNull(value - 1) ?: TextAlign.Unspecified

/**
 * style.copy(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight)
 * in the compiled copy$default order; a bit set in defaults (bit 0 color, 1 fontSize, 2 fontWeight,
 * 3 fontStyle, 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight) keeps the style's value.
 */
fun TextStyle.Companion.copyWith(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    fontStyle: FontStyle?,
    textAlign: Int,
    lineHeight: Long,
    textIndent: Any?,
    platformStyle: Any?,
    defaults: Int,
): TextStyle {
    fun given(bit: Int) = (defaults and (1 shl bit)) == 0
    return style.copy(
        color = if (given(0)) Color(color.toULong()) else style.color,
        fontSize = if (given(1)) textUnitOf(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontStyle = if (given(3)) fontStyle else style.fontStyle,
        fontFamily = if (given(5)) fontFamily else style.fontFamily,
        letterSpacing = if (given(7)) textUnitOf(letterSpacing) else style.letterSpacing,
        textAlign = if (given(15)) textAlignOf(textAlign) else style.textAlign,
        lineHeight = if (given(17)) textUnitOf(lineHeight) else style.lineHeight,
    )
}
