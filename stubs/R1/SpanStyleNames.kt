// Compose UI's SpanStyle built in its compiled $default form, under the name the minifier left
// (R1.N_2): packed Color/TextUnit values and a mask in which a set bit (the parameter's index in
// SpanStyle's parameter list) keeps SpanStyle's default.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
 * letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow),
 * each left at SpanStyle's default where its bit in mask is set.
 */
fun N_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    mask: Int
): SpanStyle {
    fun keep(index: Int) = mask and (1 shl index) != 0
    return SpanStyle(
        color = if (keep(0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (keep(1)) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (keep(2)) null else fontWeight,
        fontStyle = if (keep(3)) null else fontStyle,
        fontSynthesis = if (keep(4)) null else fontSynthesis,
        fontFamily = if (keep(5)) null else fontFamily,
        fontFeatureSettings = if (keep(6)) null else fontFeatureSettings,
        letterSpacing = if (keep(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        baselineShift = if (keep(8)) null else baselineShift,
        textGeometricTransform = if (keep(9)) null else textGeometricTransform,
        localeList = if (keep(10)) null else localeList,
        background = if (keep(11)) Color.Unspecified else Color(background.toULong()),
        textDecoration = if (keep(12)) null else textDecoration,
        shadow = if (keep(13)) null else shadow,
    )
}
