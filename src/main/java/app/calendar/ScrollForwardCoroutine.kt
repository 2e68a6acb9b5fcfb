package app.calendar

import androidx.compose.foundation.pager.PagerState
import app.ui.compose2.ActionInvoker
import picker.AnimatableFloat

suspend fun scrollForward(pagerState:PagerState, items:List<*>, animationSpec:AnimatableFloat, onFinished:ActionInvoker) {
    // Stops at the last item. With empty items the bound is -1, so there is no scroll.
    if (pagerState.currentPage < items.size - 1) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1, animationSpec = animationSpec)
    }
    onFinished.invoke()
}
