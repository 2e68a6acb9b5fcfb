/*
 * Advances a pager one page every 5 seconds while autoScrollEnabled is true, skipping a step
 * whenever a scroll is already in progress. The flag is read once before the first delay and then
 * after each step, so the loop stops at the first false reading. Cancelling the coroutine also
 * ends the loop at a delay.
 */
package app.pager.actions

import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PagerChangeLoop(
    private val pagerState: PagerState,
    private val autoScrollEnabled: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (autoScrollEnabled.value) {
            delay(5000)
            while (true) {
                Log.d("PAGER CHANGE", "CHANGE")
                if (!pagerState.isScrollInProgress) {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
                if (autoScrollEnabled.value == false) {
                    break
                } else {
                    delay(5000)
                }
            }
        }
    }
}
