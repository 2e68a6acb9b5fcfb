/*
 * Wraps the fetching flag in a snapshot flow, filters it and drops repeats, then hands the values
 * to a collector stage with the scope, pager, pager state and trigger state. The block reads a
 * plain Boolean rather than snapshot state, so it yields that single value.
 */
package app.meals.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.draleto.callbacks.CollectorStage
import app.filters.FilteredFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.foundation.lazy.LazyListState as CalendarPagerState

suspend fun LoadingFlowCoroutine(
    isFetchingIndices: Boolean,
    coroutineScope: CoroutineScope,
    pager: State<*>,
    pagerState: CalendarPagerState,
    triggerState: MutableState<Any?>
) {
    FilteredFlow(snapshotFlow { isFetchingIndices }, 6).distinctUntilChanged().collect(
        CollectorStage(coroutineScope, pager, pagerState, triggerState)
    )
}
