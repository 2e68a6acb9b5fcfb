package planner

import androidx.work.WorkManager
import prefs.SharedPreferencesItem

/**
 * Turns one kind of reminder on or off: the choice is stored under [key]; turning it off also
 * cancels the reminder work already queued under [workTag].
 */
internal fun setReminderEnabled(
    preferences: SharedPreferencesItem,
    workManager: WorkManager,
    key: String,
    workTag: String,
    enabled: Boolean
) {
    preferences.sharedPreferences.edit().putBoolean(key, enabled).apply()
    if (!enabled) workManager.cancelAllWorkByTag(workTag)
}
