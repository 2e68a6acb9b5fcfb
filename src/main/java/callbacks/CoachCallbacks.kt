package callbacks

import composer.ComposerState
import app.coach.CoachViewModel
import kotlinx.coroutines.flow.StateFlow

/** What the coach's input panel (screens.CoachPanel) reads and calls: the coach's view model's input. */
class CoachCallbacks(private val viewModel: CoachViewModel) {

    /** The typed text, whether the input is enabled and whether it can be sent. */
    val composerState: StateFlow<ComposerState> get() = viewModel.composerState

    fun onTextChange(text: String) = viewModel.setInputText(text)

    /** Sends the typed text as the user's message. */
    fun onSend() {
        val composer = composerState.value
        viewModel.sendUserMessage(composer.text, composer.imageUris.isNotEmpty())
    }
}
