package app.flow2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

/**
 * Animated scrolling of a scrollable state (a lazy list or a pager) by a number of pixels, as the
 * scroll hints and lazy-list holders call it.
 */
object ScrollAnimate {
    /** Scrolls state by value pixels along spec; returns the distance actually scrolled. */
    @JvmStatic
    suspend fun animateScrollBy(state: ScrollableState, value: Float, spec: AnimationSpec<Float>): Float =
        state.animateScrollBy(value, spec)

    /** The scroll hint: the same animated scroll, its result not needed. */
    @JvmStatic
    suspend fun animateScroll(state: ScrollableState, value: Float, spec: AnimationSpec<Float>) {
        state.animateScrollBy(value, spec)
    }
}
