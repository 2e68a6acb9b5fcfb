package app.coach

import java.util.UUID
import chat.ChatInputHolder
import model.ChatStart

internal suspend fun startConversation(viewModel: CoachViewModel, input: ChatInputHolder) {
    // The input must be a ChatStart; a missing initial message becomes empty.
    val message = (input as ChatStart).config.initialMessage ?: ""
    val idMyMessage = UUID.randomUUID().toString()
    val loadingId = UUID.randomUUID().toString()
    createChatAndReply(viewModel, message)
}
