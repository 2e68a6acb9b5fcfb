package app.callbacks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.coach.CoachViewModel
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.FlowCollector

/**
 * The coach chat list's scroll watcher (app.meals.ui.CollectStateCoroutine, kind 4): it gets the
 * list's first visible row numbered by reading. The first reading is where the list starts; every
 * later one records in [triggerState] whether the user has scrolled up away from the chat's last
 * row (true while rows below stay hidden), which the list's loading step reads before it scrolls.
 */
class ScrollStateCollector(
    private val viewModelRef: ObjectRef<CoachViewModel>,
    private val listState: LazyListState,
    private val triggerState: MutableState<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val reading = value as IndexedValue<*>
        if (reading.index == 0) return
        triggerState.value = listState.canScrollForward
    }
}
