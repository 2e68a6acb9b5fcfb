/*
 * Moves a pager forward one page with the given animation, wrapping from the last page back to the
 * first, and reports false before the scroll and true after it.
 */
package zalretec

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class NextPageCoroutine(
    private val onAnimationFinish: (Boolean) -> Unit,
    private val pagerState: PagerState,
    private val pages: List<*>,
    private val animationSpec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onAnimationFinish.invoke(false)
        val childCount = pagerState.currentPage
        if (childCount < pages.size - 1) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1, animationSpec = animationSpec)
        } else {
            // Reached on the last page, so with three pages, page 2 returns to 0.
            pagerState.animateScrollToPage(0, animationSpec = animationSpec)
        }
        onAnimationFinish.invoke(true)
    }
}
