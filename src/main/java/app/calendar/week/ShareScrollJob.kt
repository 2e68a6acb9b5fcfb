/*
 * Suspends while the pager animates to the page index held in pagerState, using a 300 ms tween.
 */
package app.calendar.week

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState

 suspend fun shareScrollJob(
    scrollState: androidx.compose.foundation.pager.PagerState,
    pagerState: MutableIntState
) {
  scrollState.animateScrollToPage(pagerState.value, animationSpec = tween(300))
}
