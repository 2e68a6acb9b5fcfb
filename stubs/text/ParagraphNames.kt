// Readable names the decompiled Compose code of util/AppUtils.kt gives to Compose UI's annotated-string
// builder and ParagraphStyle (package text), the style built from its compiled $default form.
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/**
 * ParagraphStyle(textAlign, lineHeight, textIndent, lineHeightStyle, lineBreak) in its compiled $default
 * form: textAlign as its Int value (c2.k_2), lineHeight packed, and a mask whose bit 0 leaves textAlign
 * and bit 2 lineHeight at their defaults (bits 3, 5 and 6 likewise for the indent, line-height style and
 * line break; the other bits are parameters this form doesn't take).
 */
fun ParagraphStyle(
    textAlign: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak,
    mask: Int
): androidx.compose.ui.text.ParagraphStyle = androidx.compose.ui.text.ParagraphStyle(
    textAlign = if (mask and 1 != 0) TextAlign.Unspecified else c2.k_2(textAlign),
    lineHeight = if (mask and 4 != 0) TextUnit.Unspecified else style.unpackTextUnit(lineHeight),
    textIndent = if (mask and 8 != 0) null else textIndent,
    lineHeightStyle = if (mask and 32 != 0) null else lineHeightStyle,
    lineBreak = if (mask and 64 != 0) LineBreak.Unspecified else lineBreak
)

/** Builder.pushUrlAnnotation(UrlAnnotation(url)): the following text links to url until pop(). */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
fun AnnotatedString.Builder.pushUrl(url: String): Int = pushUrlAnnotation(androidx.compose.ui.text.UrlAnnotation(url))

/**
 * SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
 * letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow)
 * in its compiled $default form: colors and text units packed, and a mask whose bit i leaves argument i
 * at its default.
 */
fun SpanStyle(
    color: Long,
    fontSize: Long,
    fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: androidx.compose.ui.text.style.BaselineShift?,
    textGeometricTransform: androidx.compose.ui.text.style.TextGeometricTransform?,
    localeList: androidx.compose.ui.text.intl.LocaleList?,
    background: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?,
    shadow: androidx.compose.ui.graphics.Shadow?,
    mask: Int
): androidx.compose.ui.text.SpanStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return androidx.compose.ui.text.SpanStyle(
        color = if (given(0)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
        fontSize = if (given(1)) style.unpackTextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontStyle = if (given(3)) fontStyle else null,
        fontSynthesis = if (given(4)) fontSynthesis else null,
        fontFamily = if (given(5)) fontFamily else null,
        fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
        letterSpacing = if (given(7)) style.unpackTextUnit(letterSpacing) else TextUnit.Unspecified,
        baselineShift = if (given(8)) baselineShift else null,
        textGeometricTransform = if (given(9)) textGeometricTransform else null,
        localeList = if (given(10)) localeList else null,
        background = if (given(11)) androidx.compose.ui.graphics.Color(background.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
        textDecoration = if (given(12)) textDecoration else null,
        shadow = if (given(13)) shadow else null
    )
}

/** The weight the app's emphasized text uses (semi-bold). */
val androidx.compose.ui.text.font.FontWeight.Companion.emphasized: androidx.compose.ui.text.font.FontWeight
    get() = androidx.compose.ui.text.font.FontWeight.SemiBold

/** TextDecoration.Underline */
val androidx.compose.ui.text.style.TextDecoration.Companion.underline: androidx.compose.ui.text.style.TextDecoration
    get() = androidx.compose.ui.text.style.TextDecoration.Underline
