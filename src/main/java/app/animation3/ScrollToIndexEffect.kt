/*
 * Animates the pager to the page index held in indexState with a 400 ms tween, then clears that
 * index. A null index does nothing.
 */
package app.animation3

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

suspend fun scrollToIndex(scrollState: PagerState, indexState: MutableState<Int?>) {
    val scrollPosition = indexState.value
    if (scrollPosition != null) {
        scrollState.animateScrollToPage(
            scrollPosition,
            animationSpec = tween(400)
        )
        indexState.value = null
    }
}
