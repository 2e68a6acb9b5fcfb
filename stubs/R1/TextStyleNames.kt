// Names the minifier left for Compose UI's TextStyle (package R1), for the Kotlin files that still use
// them. Y_2 is androidx.compose.ui.text.TextStyle. The minified code builds and copies styles in their
// compiled $default form: packed Color/TextUnit values, Int TextAlign/TextDirection values and a mask in
// which a set bit (the parameter's index in TextStyle's parameter list) means "keep the default". These
// functions hand the values on to TextStyle's constructor and copy, keeping that meaning.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/** androidx.compose.ui.text.TextStyle */
typealias Y_2 = TextStyle

// Bit of each parameter in TextStyle's parameter list, as the $default mask numbers them.
private const val COLOR = 1 shl 0
private const val FONT_SIZE = 1 shl 1
private const val FONT_WEIGHT = 1 shl 2
private const val FONT_FAMILY = 1 shl 5
private const val LETTER_SPACING = 1 shl 7
private const val TEXT_DECORATION = 1 shl 12
private const val TEXT_ALIGN = 1 shl 15
private const val TEXT_DIRECTION = 1 shl 16
private const val LINE_HEIGHT = 1 shl 17
private const val TEXT_INDENT = 1 shl 18
private const val LINE_HEIGHT_STYLE = 1 shl 20

private fun Int.has(bit: Int) = this and bit != 0

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
 * textDirection, lineHeight), each left at TextStyle's default where its bit in mask is set.
 */
fun Y_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    mask: Int
): TextStyle = TextStyle(
    color = if (mask.has(COLOR)) Color.Unspecified else Color(color.toULong()),
    fontSize = if (mask.has(FONT_SIZE)) TextUnit.Unspecified else TextUnit(fontSize),
    fontWeight = if (mask.has(FONT_WEIGHT)) null else fontWeight,
    fontFamily = if (mask.has(FONT_FAMILY)) null else fontFamily,
    letterSpacing = if (mask.has(LETTER_SPACING)) TextUnit.Unspecified else TextUnit(letterSpacing),
    textDecoration = if (mask.has(TEXT_DECORATION)) null else textDecoration,
    textAlign = if (mask.has(TEXT_ALIGN)) TextAlign.Unspecified else TextAlign(textAlign),
    textDirection = if (mask.has(TEXT_DIRECTION)) TextDirection.Unspecified else TextDirection(textDirection),
    lineHeight = if (mask.has(LINE_HEIGHT)) TextUnit.Unspecified else TextUnit(lineHeight),
)

/**
 * style.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
 * textIndent, lineHeightStyle): each value whose bit in mask is set keeps the style's own.
 */
fun TextStyle.Companion.a(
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
    mask: Int
): TextStyle = style.copy(
    color = if (mask.has(COLOR)) style.color else Color(color.toULong()),
    fontSize = if (mask.has(FONT_SIZE)) style.fontSize else TextUnit(fontSize),
    fontWeight = if (mask.has(FONT_WEIGHT)) style.fontWeight else fontWeight,
    fontFamily = if (mask.has(FONT_FAMILY)) style.fontFamily else fontFamily,
    letterSpacing = if (mask.has(LETTER_SPACING)) style.letterSpacing else TextUnit(letterSpacing),
    textDecoration = if (mask.has(TEXT_DECORATION)) style.textDecoration else textDecoration,
    textAlign = if (mask.has(TEXT_ALIGN)) style.textAlign else TextAlign(textAlign),
    lineHeight = if (mask.has(LINE_HEIGHT)) style.lineHeight else TextUnit(lineHeight),
    textIndent = if (mask.has(TEXT_INDENT)) style.textIndent else textIndent,
    lineHeightStyle = if (mask.has(LINE_HEIGHT_STYLE)) style.lineHeightStyle else lineHeightStyle,
)

/** TextStyle.Default */
val TextStyle.Companion.d: TextStyle get() = Default
