// Compose foundation's size modifiers (SizeKt) under the readable name the decompiled paywall screen
// (app/paywall/PaywallScreenKt.kt) calls them by, with sizes in dp as plain floats and heightIn in
// its compiled default-mask form.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeModifiers {
    /** Modifier.fillMaxSize() */
    @JvmField
    val fillMaxSizeModifier: Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.fillMaxHeight(fraction) */
    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** modifier.height(height.dp) */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.size(size.dp) */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** modifier.heightIn(min, max); bit 1 of mask leaves min and bit 2 leaves max unspecified. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else min.dp,
        if (mask and 2 != 0) Dp.Unspecified else max.dp,
    )
}
