/*
 * Animates the pager one page back unless it is already on the first page, then calls onFinished
 * in either case.
 */
package app.calendar

import androidx.compose.foundation.pager.PagerState
import app.ui.compose2.ActionInvoker
import androidx.compose.animation.core.AnimationSpec

suspend fun scrollBackward(pagerState:PagerState, animationSpec:AnimationSpec<Float>, onFinished:ActionInvoker) {
    if (pagerState.currentPage > 0) {
        pagerState.animateScrollToPage(pagerState.currentPage - 1, animationSpec = animationSpec)
    }
    onFinished.invoke()
}
