package app.draleto.callbacks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coach.CoachViewModel
import coachui.ChatMessagesLoaded
import coachui.MessageReplyReceived
import coachui.MessageSendingStarted
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The coach chat list's two scroll steps, merged into one collector by the minifier:
 * - events (app.meals.ui.IndicesLoadCoroutine): the view model's events; a message being sent, its
 *   reply and a loaded chat bring the chat's last row into view, and [spacer] keeps the last event.
 * - loading (app.meals.ui.LoadingFlowCoroutine): once the chat's load ends, the list goes to its last
 *   row ([pager] holds the rows) unless the user scrolled up ([trigger] true, ScrollStateCollector).
 */
class CollectorStage private constructor(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val spacer: MutableState<Any?>,
    private val pager: State<*>?,
    private val viewModelRef: ObjectRef<CoachViewModel>?,
) : FlowCollector<Any?> {

    constructor(
        listState: LazyListState,
        viewModelRef: ObjectRef<CoachViewModel>,
        scope: CoroutineScope,
        spacer: MutableState<Any?>,
    ) : this(listState, scope, spacer, null, viewModelRef)

    constructor(
        scope: CoroutineScope,
        pager: State<*>,
        listState: LazyListState,
        trigger: MutableState<Any?>,
    ) : this(listState, scope, trigger, pager, null)

    override suspend fun emit(value: Any?) {
        if (pager == null) {
            if (value == MessageSendingStarted || value == MessageReplyReceived || value == ChatMessagesLoaded) {
                spacer.value = value
                scrollToLast(listState.layoutInfo.totalItemsCount)
            }
        } else if (spacer.value != true) {
            scrollToLast((pager.value as? Collection<*>)?.size ?: listState.layoutInfo.totalItemsCount)
        }
    }

    private fun scrollToLast(count: Int) {
        if (count > 0) scope.launch { listState.animateScrollToItem(count - 1) }
    }
}
