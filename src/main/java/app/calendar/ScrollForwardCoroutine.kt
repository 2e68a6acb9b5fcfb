package app.calendar

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.pager.PagerState
import app.ui.compose2.CarouselController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One step of a carousel's automatic paging (DispatchAction kind 9 launches it): unless the
 * [controller] is paused, [pagerState] animates with [spec] to the next of the [items]' pages, back to
 * the first after the last one (as the plan's banner carousel pages, CarouselAutoScrollTimer). Nothing
 * moves without items. [completion] is the decompiled continuation (null).
 */
class ScrollForwardCoroutine(
    private val pagerState: PagerState,
    private val items: List<*>,
    private val spec: TweenSpec<Float>,
    private val controller: CarouselController,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.paused || items.isEmpty()) return
        val next = (pagerState.currentPage + 1) % items.size
        pagerState.animateScrollToPage(next, 0f, spec)
    }
}
