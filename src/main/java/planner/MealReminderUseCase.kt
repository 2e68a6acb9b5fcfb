package planner

import androidx.work.WorkManager
import prefs.SharedPreferencesItem

/** Turns the meal reminders on or off (off also cancels the queued ones). */
class MealReminderUseCase(
    private val preferences: SharedPreferencesItem,
    private val workManager: WorkManager
) {
    operator fun invoke(enabled: Boolean) {
        setReminderEnabled(preferences, workManager, "MEAL_REMINDERS_ENABLED", "MEAL_REMINDER", enabled)
    }
}
