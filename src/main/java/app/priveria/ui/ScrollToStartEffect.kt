package app.priveria.ui

import f0.G0_2
import h0.x0_2
import kotlinx.coroutines.CoroutineScope
import app.flow2.g2_2

/** Animates the scroll position back to zero over 300 ms. */
class ScrollToStartEffect(
    @JvmField val filterStateHolder: x0_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The animation lasts 300 ms and starts with no delay.
        val animationSpec: G0_2 = f0.e_2.s(300, 0, null, 6)
        val filterStateHolder = this.filterStateHolder
        // Scrolls by the negative of the current offset. For example, at 480 the delta is -480,
        // which lands at 0.
        g2_2.b(filterStateHolder, 0 - filterStateHolder.a.i(), animationSpec)
    }
}
