// Readable name the decompiled paywall screen (app/paywall/PaywallScreenKt.kt) gives to an outlined
// step of its row layout (package spacing): a spacer of a width, then the next child's row weight.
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
}
