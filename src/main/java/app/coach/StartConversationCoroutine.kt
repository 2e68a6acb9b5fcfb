/*
 * Starts a conversation by passing the request's message directly to createChatAndReply, without
 * first adding it to the shown messages.
 */
package app.coach

import java.util.UUID
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest

internal suspend fun startConversation(viewModel: CoachViewModel, input: CreateChatAndReplyRequest) {
    // The conversation starts with the request's message.
    val message = input.message
    val idMyMessage = UUID.randomUUID().toString()
    val loadingId = UUID.randomUUID().toString()
    createChatAndReply(viewModel, message)
}
