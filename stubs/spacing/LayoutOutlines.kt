// Readable name the decompiled paywall screen (app/paywall/PaywallScreenKt.kt) gives to outlined
// steps of its layout (package spacing): a spacer of a width, then the next child's row weight; and
// the bottom spacer as high as the navigation bar plus a gap.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package spacing

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LayoutOutlines {
    /** Spacer(spacerModifier.width(width)), then next.weight(weight) in the row (filling). */
    @JvmStatic
    fun widthSpacerThenWeight(
        spacerModifier: Modifier,
        width: Float,
        composer: Composer,
        next: Modifier,
        weight: Float,
    ): Modifier {
        foundation.Spacers.spacer(composer, spacerModifier.width(width.dp))
        return with(RowScopeInstance) { next.weight(weight, true) }
    }

    /**
     * Spacer(modifier.height(navigation bar inset + height.dp)), as
     * app.compose.extra.LayoutHelpers.navigationBarsSpacer.
     */
    @JvmStatic
    fun bottomSpacers(
        insets: androidx.compose.foundation.layout.WindowInsets,
        composer: Composer,
        height: Float,
        modifier: Modifier,
        spacerComposer: Composer,
    ) = app.compose.extra.LayoutHelpers.navigationBarsSpacer(insets, composer, height, modifier, spacerComposer)
}
