package app.progress

import app.sync.UserLocalDataSource
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Stores the user's changed preferences (the units the check-in's settings change, CheckInViewModel
 * .refreshMealPlan) in the stored user's preferences table, as UserPreferencesUseCase stores them.
 * [date] is when they changed; the table keeps no such date, so it is not stored.
 */
class SettingsSaver(private val users: UserLocalDataSource) {
    suspend fun save(preferences: Preferences, date: Date?): Response<Boolean> = withContext(Dispatchers.IO) {
        try {
            users.savePreferences(preferences)
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
