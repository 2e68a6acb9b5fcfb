package app.meals.ui

import androidx.compose.runtime.MutableState
import app.chat.ChatWrapper
import app.coach.CoachViewModel
import chat.ChatMessageItem
import kotlinx.coroutines.CoroutineScope

/**
 * The effect of a coach history row's dismissal (run again each time [isDismissed] flips): once the
 * row is dismissed its chat is removed from the history and from the server, and the open chat is
 * cleared when it was this one ([isSelected]); ChatHistoryLoader does it.
 */
class MessageDismissEffect(
    private val coachViewModel: CoachViewModel,
    private val item: ChatMessageItem,
    private val isSelected: Boolean,
    private val isDismissed: MutableState<Boolean>,
    private val listChangedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = ChatHistoryLoader(coachViewModel, ChatWrapper(item.message), isSelected, isDismissed, listChangedState)
        with(loader) { scope.loadChatHistory() }
    }
}
