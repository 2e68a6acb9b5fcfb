/*
 * Coroutine body that animates the pager to the given page over a 200 ms tween, suspending until
 * the scroll ends.
 */
package app.calendar

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollCoroutine(val pagerState: PagerState, val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page, animationSpec = tween(200))
    }
}
