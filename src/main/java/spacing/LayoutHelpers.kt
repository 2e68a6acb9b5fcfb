package spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacing helpers of the compiled-form composables. */
object LayoutHelpers {
    /**
     * Emits a Spacer [height] dp tall (on [spacerModifier]) into the current layout and returns
     * [next] filling [fraction] of the width, for the element that follows the gap.
     */
    @JvmStatic
    fun withSpacer(spacerModifier: Modifier, height: Float, composer: Composer, next: Modifier, fraction: Float): Modifier {
        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(spacerModifier, height))
        return androidx.compose.foundation.layout.c_2.f(next, fraction)
    }
}
