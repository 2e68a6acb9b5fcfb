/*
 * Sends a create-chat-and-reply request and shows the outcome in the coach UI state. The request
 * is first stored in pendingRequest, and the visible messages are replaced by one typing
 * indicator. An error logs analytics, shows a RetryCreateChat card and calls handleError. On
 * success the replies are mapped, adjusted for the "forYou" source, run through
 * processGeminiActions, and then added to the screen and saved through coachDataRepository. The
 * last two steps happen only when the reply belongs to the chat currently shown, or when no chat
 * is shown.
 */
package app.coach

import coachui.AssistantMessage
import coachui.ChatMessage
import coachui.RetryCreateChat
import coachui.TypingIndicator
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import kotlinx.coroutines.flow.update
import java.util.UUID
import java.util.concurrent.CancellationException

internal suspend fun CoachViewModel.sendChatMessageContinuation(request: CreateChatAndReplyRequest) {
    try {
        // Stored before the call so later code, such as meal-plan polling, can rebuild a retry
        // card from the last sent request.
        pendingRequest = request
        val loadingId = UUID.randomUUID().toString()
        _uiState.update {
            it.copy(
                messages = listOf(TypingIndicator(loadingId)),
                isLoading = true,
                showError = false
            )
        }
        isSending = true
        when (val result = chatRepository.createChatAndReply(request)) {
            is Response.Error -> {
                result.failure.printStackTrace()
                // A cancelled request returns quietly, with no analytics event, retry card or
                // error handling.
                if (result.failure is CancellationException) return
                analytics.logCoachMessageFail(source, _uiState.value.chatId, result.failure.message.toString())
                showRetry(RetryCreateChat(request))
                handleError(result.failure)
            }
            is Response.Success -> {
                    val newChatId = result.data?.chat?.id
                    analytics.logCoachMessageSuccess(source, null, newChatId, coachDataRepository.dailyrecordSelected.value)
                    val backendReplies = result.data?.replies
                    // With no replies, only the loading flag is cleared and the new chat id is
                    // recorded; when data is null, chatId becomes null.
                    if (backendReplies.isNullOrEmpty()) {
                        _uiState.update { it.copy(isLoading = false, chatId = result.data?.chat?.id) }
                        return
                    }
                    val newMessages = ReplyResponse.mapReplyResponseToUIMessage(
                        backendReplies.toMutableList().sortedBy { it.id },
                        isFromHistory = false
                    ).toMutableList()

                    // For "forYou", the first AssistantMessage inside the first ChatMessage is
                    // copied with isFromHistory set to false. Any exception here is logged, and
                    // the messages are used as mapped.
                    if (source == "forYou") {
                        try {
                            val geminiIdx = newMessages.indexOfFirst { it is ChatMessage }
                            val geminiMsg = newMessages.getOrNull(geminiIdx) as? ChatMessage
                            val firstTextIdx = geminiMsg?.items?.indexOfFirst { it is AssistantMessage } ?: -1
                            if (firstTextIdx != -1) {
                                val updatedItems = geminiMsg!!.items!!.toMutableList()
                                val original = updatedItems[firstTextIdx] as AssistantMessage
                                updatedItems[firstTextIdx] = original.copy(isFromHistory = false)
                                newMessages[geminiIdx] = geminiMsg.copy(items = updatedItems)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Only apply the reply when it belongs to the chat currently shown (or no chat is open yet)
                    val currentChatId = _uiState.value.chatId
                    // From here on, a response without a chat throws and is handled by the outer
                    // catch, which shows a retry card.
                    val chatId = result.data!!.chat!!.id
                    // Example: with chat 5 shown and a reply for chat 7, nothing is added or
                    // saved; with no chat shown, the reply is applied and chatId becomes 7.
                    if (currentChatId != chatId && _uiState.value.chatId != null) return
                    _uiState.update { it.copy(chatId = result.data!!.chat!!.id) }
                    // The same prepared list goes to the screen and to the repository, keyed by
                    // chat id and source; a null source is saved as an empty string.
                    val preparedMessages = processGeminiActions(newMessages).toMutableList()
                    addMessages(preparedMessages, null)
                    coachDataRepository.updatesChatMessages(preparedMessages.toList(), result.data!!.chat!!.id, source ?: "")

            }
        }
    } catch (e: Exception) {
        // Cancellation is passed on; other failures while sending show a retry card
        if (e is CancellationException) throw e
        e.printStackTrace()
        showRetry(RetryCreateChat(request))
        handleError(e)
    }

}
