/*
 * Moves a pager back one page with the given animation, wrapping from the first page to the last,
 * and reports false before the scroll and true after it.
 */
package zalretec

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PreviousPageCoroutine(
    private val onAnimationFinish: (Boolean) -> Unit,
    private val pagerState: PagerState,
    private val animationSpec: AnimationSpec<Float>,
    private val pages: List<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onAnimationFinish.invoke(false)
        val childCount = pagerState.currentPage
        if (childCount > 0) {
            pagerState.animateScrollToPage(pagerState.currentPage - 1, animationSpec = animationSpec)
        } else {
            // On page 0 with four pages, this scrolls to page 3.
            pagerState.animateScrollToPage(pages.size - 1, animationSpec = animationSpec)
        }
        onAnimationFinish.invoke(true)
    }
}
