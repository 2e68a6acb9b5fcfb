package app.ui.compose2

import app.coach.CoachViewModel
import coachui.CoachMessage
import kotlinx.coroutines.flow.update

/** The coach chat's footer message, the one event DismissViewModelAction 14 sends to clear the chat. */
val CoachClearEvent: CoachMessage = coachui.CoachClearEvent()

/** The coach screen's events (DismissViewModelAction 14): e(event) sends one. */
val CoachViewModel.uiEvents: CoachUiEvents
    get() = CoachUiEvents(this)

class CoachUiEvents(private val viewModel: CoachViewModel) {
    /**
     * Sends [event]: the footer ([CoachClearEvent]) clears the chat down to the footer alone; any
     * other message is added before the footer.
     */
    fun e(event: CoachMessage) {
        if (event is coachui.CoachClearEvent) {
            viewModel._uiState.update { it.copy(messages = listOf(event)) }
        } else {
            viewModel.addMessages(listOf(event), null)
        }
    }
}

/** Opening the coach from [from] ("icon"): the source its events are logged with. */
fun CoachViewModel.openCoach(from: String) {
    source = from
}
