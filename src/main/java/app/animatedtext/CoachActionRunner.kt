package app.animatedtext

import androidx.lifecycle.viewModelScope
import app.coach.ChatAiAction
import app.coach.ChatMessageItem
import app.coach.ChatRequestHolder
import app.coach.ChatRetry
import app.coach.CoachViewModel
import app.coach.CreateChatHolder
import app.coach.StartConversationHolder
import app.coach.TextInputBinding
import app.coach.TypingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CoachActionRunner(
    private val draletoCoachViewModel: CoachViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Retry the action that failed last.
                val chatAction = draletoCoachViewModel.uiStateFlow.value.pendingAction
                draletoCoachViewModel.uiState.update { uiState ->
                    uiState.copy(
                        messages = uiState.messages.toMutableList().apply {
                            // Drops every action and retry item, then appends a message item
                            // followed by the typing indicator.
                            removeIf { it is ChatAiAction }
                            removeIf { it is ChatRetry }
                            add(ChatMessageItem())
                            add(TypingItem())
                        },
                        hasFailedMessage = false,
                        hasFailedChat = true,
                        pendingAction = null
                    )
                }
                val source = draletoCoachViewModel.source
                // The update above leaves chatId unchanged, so reading it afterwards gives the
                // same value.
                val chatId = draletoCoachViewModel.uiStateFlow.value.chatId
                draletoCoachViewModel.analytics.logCoachFailButtonTap(source, chatId)
                // A null or unlisted action resends nothing, but the UI state has already been
                // reset. createChat runs on the calling thread, and the other cases run on IO.
                when (chatAction) {
                    is StartConversationHolder -> draletoCoachViewModel.viewModelScope.launch(
                        Dispatchers.IO
                    ) {
                        draletoCoachViewModel.proposal(chatAction)
                    }
                    is CreateChatHolder -> draletoCoachViewModel.createChat(chatAction.request)
                    is TextInputBinding -> draletoCoachViewModel.viewModelScope.launch(
                        Dispatchers.IO
                    ) {
                        draletoCoachViewModel.onSubmit(text = chatAction.`input`)
                    }
                    is ChatRequestHolder -> draletoCoachViewModel.viewModelScope.launch(
                        Dispatchers.IO
                    ) {
                        draletoCoachViewModel.sendChat(chatAction)
                    }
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
