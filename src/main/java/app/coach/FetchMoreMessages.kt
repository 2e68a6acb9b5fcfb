package app.coach

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coach chat's paging step, launched when the list is scrolled near its oldest message: loads
 * the open chat's next older page of messages ([CoachViewModel.fetchChatMessages]).
 */
class FetchMoreMessages(
    private val viewModel: CoachViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.fetchChatMessages() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
