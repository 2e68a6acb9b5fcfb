/*
 * Collects the pager's list state as a deduplicated snapshot flow and hands each changed value to
 * an emitter that updates the view model's visible indices.
 */
package app.meals.ui

import androidx.compose.runtime.snapshotFlow
import app.actions2.LazyListStateProbe
import app.coach.CoachViewModel
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.foundation.lazy.LazyListState as CalendarPagerState

suspend fun IndicesCollectCoroutine(
    pagerState: CalendarPagerState,
    viewModelRef: ObjectRef<CoachViewModel>
) {
    snapshotFlow(LazyListStateProbe(pagerState, 12)).distinctUntilChanged()
        .collect(IndicesEmitter(viewModelRef, 0))
}
