package app.coach

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ActionSource
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest

/**
 * The two sending steps the chat's message steps (sendMessage, startConversation) end with, on the
 * view model's own requests: a message that opens a new chat, and a message to the open chat.
 */
internal fun createChatAndReply(viewModel: CoachViewModel, message: String) {
    viewModel.createChat(CreateChatAndReplyRequest(actionSource = ActionSource.CHAT, message = message))
}

internal fun sendChatMessage(viewModel: CoachViewModel, message: String) {
    viewModel.sendUserMessage(message, hasImages = false)
}
