/*
 * Watches a list's first visible item index and reports the start-of-month millis for the month
 * that index stands for. It is invoked with a coroutine scope and keeps collecting until that
 * coroutine is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import androidx.compose.runtime.snapshotFlow
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.foundation.lazy.LazyListState as CalendarPagerState
import kotlinx.coroutines.CoroutineScope

internal class InteractionCollector(
    private val interactionSource: CalendarPagerState,
    private val onInteraction: (Any) -> Unit,
    private val state: CalendarModel,
    private val handler: IntProgression,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {

        // snapshotFlow emits only when the index changes, so scrolling within one item reports
        // nothing new.
        val composeStateFlow = snapshotFlow { interactionSource.firstVisibleItemIndex }

        composeStateFlow.collect { index ->
            // Each item is one month, counted from the first year of the range
            val year = handler.first + index / 12
            val month = index % 12 + 1
            onInteraction(state.monthStartMillis(year, month))
        }
    }
}
