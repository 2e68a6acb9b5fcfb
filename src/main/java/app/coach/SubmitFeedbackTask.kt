package app.coach

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * [submitFeedback] as the block the coach's feedback field launches: sends [feedbackText] for the
 * open chat and shows the thank-you toast. [completion] is the compiled lambda's continuation
 * argument; the block does not use it.
 */
class SubmitFeedbackCoroutine(
    private val viewModel: CoachViewModel,
    private val feedbackText: String,
    private val context: Context,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        submitFeedback(viewModel, feedbackText, context)
    }
}
