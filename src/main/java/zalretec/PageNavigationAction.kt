/*
 * Gives a pager a click handler that launches a forward or backward page animation in the supplied
 * scope. The direction is fixed by which public constructor built the handler.
 */
package zalretec

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageNavigationAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val onAnimationFinish: (Boolean) -> Unit,
    private val pagerState: PagerState,
    private val animationSpec: AnimationSpec<Float>,
    private val pages: List<*>
) : () -> Unit {

    constructor(
        scope: CoroutineScope,
        onAnimationFinish: (Boolean) -> Unit,
        pagerState: PagerState,
        animationSpec: AnimationSpec<Float>,
        pages: List<*>
    ) : this(0, scope, onAnimationFinish, pagerState, animationSpec, pages)

    /**
     * Differs from the other constructor only in parameter order. Pages before animationSpec picks
     * kind 1 (next page), and the reverse order picks kind 0 (previous page).
     */
    constructor(
        scope: CoroutineScope,
        onAnimationFinish: (Boolean) -> Unit,
        pagerState: PagerState,
        pages: List<*>,
        animationSpec: AnimationSpec<Float>
    ) : this(1, scope, onAnimationFinish, pagerState, animationSpec, pages)

    /**
     * Returns at once and does not keep the launched job, so repeated calls start overlapping
     * scrolls.
     */
    override fun invoke() {
        val i = kind
        val coroutineScope = scope
        when (i) {
            0 -> coroutineScope.launch(block = PreviousPageCoroutine(onAnimationFinish, pagerState, animationSpec, pages))
            else -> coroutineScope.launch(block = NextPageCoroutine(onAnimationFinish, pagerState, pages, animationSpec))
        }
    }
}
