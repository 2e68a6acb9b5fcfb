/*
 * Sets visibilityState, waits 350 ms, then may animate pagerState to item 0. It scrolls when
 * enabled is true, or when showButtonState still reads true after the wait.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import r0.*

class ScrollToTopOnChangeEffect(
    private val enabled: Boolean,
    private val pagerState: androidx.compose.foundation.lazy.LazyListState,
    private val showButtonState: State<Boolean>,
    private val visibilityState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, enabled false with showButtonState true gives false here, yet that case
        // still scrolls if the state stays true through the delay.
        val show = enabled || showButtonState.value.not()
        visibilityState.value = show
        delay(350L)
        if (enabled) {
            pagerState.animateScrollToItem(0)
        } else if (showButtonState.value) {
            Log.d("ProgressTracker", "scrolling to 0")
            pagerState.animateScrollToItem(0)
        }
    }
}
