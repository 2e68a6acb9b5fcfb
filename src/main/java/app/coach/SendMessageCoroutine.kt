/*
 * Shows the user's message right away, then sends it. The trimmed text is appended with a typing
 * indicator to the UI state and loading or error flags are cleared. The text then goes to
 * createChatAndReply or to sendChatMessage, depending on the chat state.
 */
package app.coach

import kotlinx.coroutines.flow.updateAndGet
import coachui.TypingIndicator
import coachui.UserMessage
import java.util.UUID

internal suspend fun sendMessage(
    viewModel: CoachViewModel,
    message: String,
    byUser: Boolean,
) {
    val loadingId = UUID.randomUUID().toString()
    val idMyMessage = UUID.randomUUID().toString()
    // The trimmed text is the one that is logged, displayed and sent.
    val messageNoWhiteSpace = message.trim()

    // Only messages typed by the user are logged to analytics.
    if (byUser) {
        with(viewModel.analytics) {
            logCoachMessage(
                source = viewModel.source ?: "",
                message = messageNoWhiteSpace,
                chatID = viewModel._uiState.value.chatId,
                record = viewModel.coachDataRepository.dailyrecordSelected.value,
            )
        }
    }

    // The typing indicator is added after the user's message, so it appears below it until a reply
    // replaces it.
    viewModel._uiState.updateAndGet { state ->
        val chatList = state.messages.toMutableList().apply {
            add(UserMessage(idMyMessage, messageNoWhiteSpace))
            add(TypingIndicator())
        }

        // The chat is no longer at its start once it has a message.
        state.copy(
            messages = chatList,
            isLoading = false,
            isStartingChat = false,
            showError = false,
        )
    }

    viewModel.updateRequiredLogged = false

    // Without messages or an existing chat a new chat has to be created first
    if (viewModel._uiState.value.messages.toMutableList().isEmpty() || viewModel.uiState.value.chatId == null) {
        // A null chatId takes this branch, so the reply path creates the chat.
        createChatAndReply(viewModel, messageNoWhiteSpace)
    } else {
        sendChatMessage(viewModel, messageNoWhiteSpace)
    }
}
