/*
 * Copies a user's unit, language, steps and premium settings into the view model's
 * progressExtraState. It also stamps that state with today's local date, taken from viewModel.now.
 */
package app.progress

import app.planner2.isPremium
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class UserPreferencesUpdater(
    private val user: User?,
    private val viewModel: ProgressTrackerViewModel
) {
    fun update() {
        // With a null user the state is left as it is.
        val currentUser = user ?: return
        val state = viewModel.progressExtraState
        val oldState = state.value
        val preferences = currentUser.preferences
        val metricPreferences = preferences?.metricPreferences
        // copy keeps every field not listed here. Units match exact strings, so "kj" gives
        // energyIsKJ true and any other value gives false. Missing preferences give false or ""
        // (empty string).
        state.value = oldState.copy(
            energyIsKJ = metricPreferences?.energyUnit == "kj",
            massIsImperial = metricPreferences?.massVolumeUnit == "imperial",
            currentLocalDate = AppUtils.toLocalDateSystem(viewModel.now),
            lengthIsImperial = metricPreferences?.isImperialLength() ?: false,
            lang = currentUser.language,
            lengthToShow = metricPreferences?.fetchLengthToShow() ?: "",
            massVolToShow = metricPreferences?.fetchMassVolumeToShow(viewModel.context)
                ?: "",
            stepsPreferences = preferences?.stepsPreferences,
            isPremium = currentUser.isPremium(),
            user = currentUser
        )
    }
}
