// Compose foundation's padding modifier (PaddingKt) under the readable name the decompiled paywall
// screen (app/paywall/PaywallScreenKt.kt) calls it by: padding(horizontal, vertical) in its compiled
// default-mask form, with dp as plain floats.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    /** modifier.padding(horizontal, vertical); bit 1 of mask leaves horizontal and bit 2 vertical at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
    )
}
