package app.animatedtext

import app.coach.CoachViewModel
import coachui.ChatMessage
import coachui.ErrorMessage
import coachui.GeminiAction
import coachui.RetryCreateChat
import coachui.RetrySendMessage
import coachui.TypingIndicator
import kotlinx.coroutines.flow.update

class CoachActionRunner(
    private val draletoCoachViewModel: CoachViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Retry the request that failed last (the error bubble's retryAction).
                val chatAction = draletoCoachViewModel.uiState.value.retryAction
                draletoCoachViewModel.uiState.update { uiState ->
                    uiState.copy(
                        messages = uiState.messages.toMutableList().apply {
                            // Drops every action and the error bubble, then appends the typing
                            // indicator.
                            removeIf { it is GeminiAction }
                            removeIf { it is ChatMessage && it.items.any { item -> item is ErrorMessage } }
                            add(TypingIndicator())
                        },
                        showError = false,
                        isReplyPending = true,
                        retryAction = null
                    )
                }
                val source = draletoCoachViewModel.source
                // The update above leaves chatId unchanged, so reading it afterwards gives the
                // same value.
                val chatId = draletoCoachViewModel.uiState.value.chatId
                draletoCoachViewModel.analytics.logCoachFailButtonTap(source, chatId)
                // A null action resends nothing, but the UI state has already been reset. Both
                // requests are sent on the view model's own jobs.
                when (chatAction) {
                    is RetryCreateChat -> draletoCoachViewModel.sendChatMessage(chatAction.request)
                    is RetrySendMessage -> draletoCoachViewModel.sendUserMessage(chatAction.request.message, false)
                }
            }
            // Kind 1 clears loading. Kind 2 and any other kind start a new chat, tagged "button"
            // or "icon".
            1 -> draletoCoachViewModel.loadingState.value = null
            2 -> draletoCoachViewModel.startNewChat("button")
            else -> draletoCoachViewModel.startNewChat("icon")
        }
    }
}
