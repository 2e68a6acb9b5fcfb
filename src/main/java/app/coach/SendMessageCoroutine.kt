package app.coach

import kotlinx.coroutines.flow.updateAndGet
import model.DividerItem
import model.MessageItem
import model.TypingIndicatorItem
import app.analytics.flags.UserSession
import java.util.UUID

/**
 * Shows the trimmed message and a typing indicator at once, then creates a chat or posts to the
 * existing one.
 */
internal suspend fun sendMessage(
    viewModel: CoachViewModel,
    message: String,
    byUser: Boolean,
) {
    val loadingId = UUID.randomUUID().toString()
    val idMyMessage = UUID.randomUUID().toString()
    val messageNoWhiteSpace = message.trim()

    // Only messages typed by the user are logged.
    if (byUser) {
        with(viewModel.analytics) {
            logCoachMessageSent(
                source = viewModel.source ?: "",
                message = messageNoWhiteSpace,
                databaseLanguage = UserSession.user?.databaseLanguage ?: "",
                interfaceLanguage = UserSession.user?.language ?: "",
                chatId = viewModel.uiStateFlow.value.chatId,
            )
        }
    }

    viewModel.uiStateFlow.updateAndGet { state ->
        val chatList = state.items.toMutableList().apply {
            // The initial item is dropped once the conversation has a message.
            removeIf { it is InitialItem }
            add(MessageItem(2, idMyMessage, false, messageNoWhiteSpace))
            add(DividerItem())
            add(TypingIndicatorItem())
        }

        state.copy(
            items = chatList,
            isLoading = false,
            isEnd = false,
            hasError = true,
        )
    }

    viewModel.updateRequiredLogged = false

    // Without messages or an existing chat a new chat has to be created first
    if (viewModel.uiStateFlow.value.items.toMutableList().isEmpty() || viewModel.uiState.value.chatId == null) {
        createChatAndReply(viewModel, messageNoWhiteSpace)
    } else {
        sendChatMessage(viewModel, messageNoWhiteSpace)
    }
}
