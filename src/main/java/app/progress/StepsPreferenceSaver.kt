/*
 * Stamps the user's steps preferences with a given change time and saves them. It loads the user
 * from the local database, rebuilds the preferences with the new timestamp, and passes them to
 * mealRepository with the current date. It is a suspend call, so it must run inside a coroutine.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date

class StepsPreferenceSaver(
    private val viewModel: ProgressTrackerViewModel,
    private val timestamp: Long,
) {
    suspend operator fun invoke() {
        val updatedUser: User = viewModel.database.fetchUserModel().toUser().let { user ->
            val prefs = user.preferences
            // If preferences is null, the copy yields null and nothing is saved. If only
            // stepsPreferences is null, a new StepsPreferences is created holding just the
            // timestamp.
            user.copy(
                preferences = user.preferences?.copy(
                    stepsPreferences = prefs?.stepsPreferences?.copy(
                        lastChangedTimestamp = timestamp
                    ) ?: StepsPreferences(lastChangedTimestamp = timestamp)
                )
            )
        }
        updatedUser.preferences?.let {
            viewModel.mealRepository.updatePreferences(it, Date())
        }
    }
}
