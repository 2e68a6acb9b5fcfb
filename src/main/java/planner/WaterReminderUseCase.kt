package planner

import androidx.work.WorkManager
import prefs.SharedPreferencesItem

/** Turns the water reminders on or off (off also cancels the queued ones). */
class WaterReminderUseCase(
    private val preferences: SharedPreferencesItem,
    private val workManager: WorkManager
) {
    operator fun invoke(enabled: Boolean) {
        setReminderEnabled(preferences, workManager, "WATER_REMINDERS_ENABLED", "WATER_REMINDER", enabled)
    }
}
