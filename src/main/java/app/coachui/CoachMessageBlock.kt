package app.coachui

import app.coach.CoachViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The coach screen's send (DispatchLambda kind 24): [message], as the user typed it, goes to the
 * coach as a user message without images.
 */
class CoachMessageBlock(
    private val viewModel: CoachViewModel,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendUserMessage(message, false)
    }
}
