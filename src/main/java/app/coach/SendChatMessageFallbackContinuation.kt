/*
 * Sends a create-chat-and-reply request and shows the outcome using the chatitems message types.
 * The request is stored in pendingRequest, the messages are replaced with a single Loading
 * placeholder, and the repository is called. An error logs analytics, adds an Error card carrying
 * the request and calls handleError. On success the replies are sorted by id and mapped, and the
 * first GeminiBasicText of the first Gemini message is marked CREATING. The list then goes to
 * updateMessages and coachDataRepository, but only when the reply's chat matches the shown chat or
 * no chat is shown.
 */
package app.coach

import chatitems.ChatMessage
import chatitems.TypeMessage
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import kotlinx.coroutines.flow.update
import java.util.UUID
import java.util.concurrent.CancellationException

internal suspend fun CoachViewModel.sendChatMessageFallbackContinuation(request: CreateChatAndReplyRequest) {
    try {
        pendingRequest = request
        val loadingId = UUID.randomUUID().toString()
        _uiState.update {
            it.copy(
                messages = listOf(ChatMessage.Loading(loadingId, 2, 20)),
                isLoading = true,
                showError = false
            )
        }
        isSending = true
        when (val result = chatRepository.createChatAndReply(request)) {
            is Response.Error -> {
                result.failure.printStackTrace()
                // Cancellation returns without analytics, an error card or handleError.
                if (result.failure is CancellationException) return
                analytics.logCoachMessageFail(source, _uiState.value.chatId, result.failure.message.toString())
                addUpdateCard(ChatMessage.Error(request))
                handleError(result.failure)
            }
            is Response.Success -> {
                    analytics.logCoachMessageSuccess(source, null, result.data?.chat?.id, coachDataRepository.dailyrecordSelected.value)
                    val backendReplies = result.data?.replies
                    // With no replies, only the loading flag is cleared and the chat id stored;
                    // when data is null, chatId becomes null.
                    if (backendReplies.isNullOrEmpty()) {
                        _uiState.update { it.copy(isLoading = false, chatId = result.data?.chat?.id) }
                        return
                    }
                    val newMessages = ReplyResponse.mapReplyResponseToUIMessage(
                        backendReplies.toMutableList().sortedBy { it.id },
                        isCurrentUserMessage = false,
                        freshResponse = false
                    ).toMutableList()
                    try {
                        // Only the first Gemini message and its first basic text are changed. If
                        // no match exists the list stays as mapped, and any exception is logged
                        // without stopping the send.
                        newMessages.indexOfFirst { it is ChatMessage.Gemini }
                            .takeIf { it != -1 }?.let { geminiIdx ->
                                val geminiMsg = newMessages[geminiIdx] as ChatMessage.Gemini
                                val firstTextIdx = geminiMsg.items?.indexOfFirst { it is ChatMessage.GeminiBasicText } ?: -1
                                if (firstTextIdx != -1) {
                                    val updatedItems = geminiMsg.items!!.toMutableList()
                                    val original = updatedItems[firstTextIdx] as ChatMessage.GeminiBasicText
                                    updatedItems[firstTextIdx] = original.copy(typeMessage = TypeMessage.CREATING)
                                    newMessages[geminiIdx] = geminiMsg.copy(items = updatedItems)
                                }
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val currentChatId = _uiState.value.chatId
                    // A response without a chat throws here, and the outer catch adds an error
                    // card.
                    val newChatId = result.data!!.chat!!.id
                    // Example: with shown chat null or 7 and a reply for chat 7, the messages are
                    // applied; with shown chat 5, neither the screen nor the repository receives
                    // them.
                    if (currentChatId == null || currentChatId == newChatId || _uiState.value.chatId == null) {
                        updateMessages(newMessages, result.data?.chat?.id)
                        // The repository receives the same list shown on screen; a null source is
                        // saved as an empty string.
                        coachDataRepository.updatesChatMessages(newMessages.toList(), result.data!!.chat!!.id, source ?: "")
                    }
            }
        }
    } catch (e: Exception) {
        // Failures while sending add an error card; cancellation is passed on
        if (e is CancellationException) throw e
        e.printStackTrace()
        // The Error card carries the request so it can be sent again, which matches the
        // Response.Error branch above.
        addUpdateCard(ChatMessage.Error(request))
        handleError(e)
    }

}
