package app.coach

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes [chat] on the coach API after the chat list dropped it (app.meals.ui.ChatHistoryLoader);
 * a failure goes to the view model's error handling. [completion] is the compiled block's
 * continuation, unused here.
 */
class ChatRemovalTask(
    private val viewModel: CoachViewModel,
    private val chat: Chat,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.messageRepository.chatsDataSource.deleteChat(chat.id)) {
            is Response.Success -> Unit
            is Response.Error -> viewModel.handleError(result.failure)
        }
    }
}
