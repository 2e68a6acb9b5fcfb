/*
 * Logs the feedback for the current chat and starts sending it in the background. It then shows a
 * confirmation toast and clears the loading state.
 */
package app.coach

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coachui.ToastMessage as CoachMessage

internal suspend fun submitFeedback(
    viewModel: CoachViewModel, feedbackText: String, context: Context
) {
    with(viewModel) {
        // The chatId!! below throws when no chat exists yet, so callers must only submit feedback
        // inside an existing chat.
        val source = source
        analytics.logCoachFeedbackMessage(
            source = source,
            chatId = uiState.value.chatId!!,
            feedback = feedbackText,
        )
        val chatId = uiState.value.chatId!!
        // The send runs on IO in viewModelScope and is not awaited, so the toast is shown whatever
        // the outcome.
        viewModelScope.launch(Dispatchers.IO) {
            saveFeedback(viewModel, chatId, feedbackText)
        }
        eventState.value = CoachMessage(context.getString(R.string.profile_main_ph_feedback_toast))
        // tryEmit does not suspend; null marks that loading has ended.
        loadingState.tryEmit(null)
    }
}
