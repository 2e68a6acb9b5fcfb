/*
 * Suspends while collecting the view model's event flow, passing each event to a collector stage
 * built from the pager state, view model reference, scope and spacer state.
 */
package app.meals.ui

import androidx.compose.runtime.MutableState
import app.draleto.callbacks.CollectorStage
import app.coach.CoachViewModel
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState as CalendarPagerState

suspend fun IndicesLoadCoroutine(
    pagerState: CalendarPagerState,
    viewModelRef: ObjectRef<CoachViewModel>,
    scope: CoroutineScope,
    spacer: MutableState<Any?>
) {
    viewModelRef.element.eventFlow.collect(CollectorStage(pagerState, viewModelRef, scope, spacer))
}
