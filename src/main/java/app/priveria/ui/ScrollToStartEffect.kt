/*
 * Provides a coroutine effect that returns a ScrollState to its start by scrolling a relative
 * delta equal to the negative of the current offset.
 */
package app.priveria.ui

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.ScrollState as x0_2
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/** Animates the scroll position back to zero over 300 ms. */
class ScrollToStartEffect(
    @JvmField val filterStateHolder: x0_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val animationSpec: TweenSpec<Float> = f0.e_2.s(300, 0, null, 6)
        val filterStateHolder = this.filterStateHolder
        // Scrolling by minus the current value lands on 0. For example, at offset 450 it scrolls
        // by -450, and at offset 0 the delta is zero.
        filterStateHolder.animateScrollBy((0 - filterStateHolder.value).toFloat(), animationSpec)
    }
}
