// Names the decompiled paywall screen (app/paywall/PaywallScreenKt.kt) gives Compose text styling
// (package typography): TextStyles.localTextStyle is Material 3's LocalTextStyle, and
// TextStyle.copyDefault is TextStyle.copy in its compiled default-mask form, for the arguments that
// call passes (colour, font size, weight, family, letter spacing, decoration, alignment and line
// height, packed as the compiled code holds them); a set bit of mask keeps the style's own value
// (bits as in TextStyle.copy: 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing,
// 12 textDecoration, 15 textAlign, 17 lineHeight).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typography

import R1.a
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object TextStyles {
    /** Material 3's LocalTextStyle */
    @JvmField
    val localTextStyle: ProvidableCompositionLocal<TextStyle> = LocalTextStyle
}

/** style.copy(...) with the given values where mask's bit for them is clear: R1's TextStyle.a with the
 * text indent and line height style kept. */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.copyDefault(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: Int,
    lineHeight: Long,
    unused1: Any?,
    unused2: Any?,
    mask: Int,
): TextStyle = TextStyle.a(
    style, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    null, null, mask or (1 shl 18) or (1 shl 20),
)
