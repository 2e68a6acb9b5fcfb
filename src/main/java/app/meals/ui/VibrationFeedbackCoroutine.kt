/*
 * If phone vibration is enabled, starts a startup-delay coroutine in the given scope without
 * waiting for it. It then waits 150 ms and, if a view model is given, sends the state's string
 * value as a user message.
 */
package app.meals.ui

import androidx.compose.runtime.State
import app.coach.CoachViewModel
import app.data.preferences.AppPreferences
import appcontext.AppContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun VibrationFeedbackCoroutine(
    scope: CoroutineScope,
    viewModel: CoachViewModel?,
    state: State<*>?
) {
    val context = AppContextProvider.appContext()
    // A missing preference counts as enabled.
    if (AppPreferences.getPreferences(context).getBoolean("IS_PHONE_VIBRATION_ENABLED", true)) {
        scope.launch { StartupDelayCoroutine(context) }
    }
    delay(150L)
    if (viewModel != null) {
        // A null state or null value sends an empty string.
        val value = state?.value as String?
        viewModel.sendUserMessage(value ?: "", true)
    }
}
