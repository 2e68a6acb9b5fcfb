/*
 * Takes the request from a ChatRequestHolder and runs the view model's invoke on it in a job on
 * Dispatchers.IO.
 */
package app.coach

import androidx.lifecycle.viewModelScope
import chatevents.ChatRequestHolder
import events.ChatInputHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendMessageContinuation(
    private val viewModel: CoachViewModel,
    private val request: ChatInputHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws unless the input is a ChatRequestHolder. The job is launched in
        // viewModelScope rather than the given scope, and it is stored in replyJob.
        val request = (request as ChatRequestHolder).request
        (viewModel).replyJob = (viewModel).viewModelScope.launch(Dispatchers.IO) {
            viewModel.invoke(request)
        }
    }
}
