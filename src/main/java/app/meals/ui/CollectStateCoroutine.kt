/*
 * Watches the pager's list state through a snapshot flow and drops consecutive repeats. Each new
 * reading goes to a mapping collector that holds a fresh counter and wraps a scroll-state
 * collector bound to the view model reference and trigger state. The call suspends while the flow
 * is being collected.
 */
package app.meals.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.actions2.LazyListStateProbe
import app.callbacks.ScrollStateCollector
import app.coach.CoachViewModel
import app.animation2.MappingCollector
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.foundation.lazy.LazyListState as CalendarPagerState

suspend fun CollectStateCoroutine(
    pagerState: CalendarPagerState,
    viewModelRef: ObjectRef<CoachViewModel>,
    triggerState: MutableState<Any?>
) {
    val flow = snapshotFlow(LazyListStateProbe(pagerState, 11)).distinctUntilChanged()
    val collector = ScrollStateCollector(viewModelRef, pagerState, triggerState, 4)
    // Counter shared with the wrapping collector, starting at zero
    val counter = Ref.IntRef()
    flow.collect(MappingCollector(counter, collector, 18))
}
