package app.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/** Spacers the compiled calendar items emit between their parts, with the composer they hold. */
object SpacerHelpers {
    /** A spacer [height] dp high on [modifier], then the end of the node ([isNode]) or group the caller opened. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun addSpacerAndEnd(modifier: Modifier, height: Int, composer: Composer, impl: Composer, isNode: Boolean) =
        u7.w_2.p(modifier, height, impl, isNode)

    /** A spacer [height] dp high on [modifier]; returns [next] filling [fraction] of the width, for the part that follows. */
    @JvmStatic
    fun spacedFillWidth(modifier: Modifier, height: Int, composer: Composer, next: Modifier, fraction: Float): Modifier {
        runComposable(composer, 0) { Spacer(modifier.height(height.dp)) }
        return next.fillMaxWidth(fraction)
    }
}
