package app.meals.ui

import app.coach.CoachViewModel
import chatstatus.CoachChatStatus as CoachUiState
import coachui.ToastMessage

/**
 * kind 0 forwards a CoachUiState; any other value posts a String as a toast message.
 */
class ViewModelCallbackLambda(
    private val viewModel: CoachViewModel?,
    private val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // Forward the new state to the view model.
        viewModel!!.setChatStatus(value as CoachUiState)
      }
      else -> {
        // Publish the message to the view model's toast flow.
        val message = value as String
        viewModel?.let {
          it.emitEvent(ToastMessage(message))
        }
      }
    }
  }
}
