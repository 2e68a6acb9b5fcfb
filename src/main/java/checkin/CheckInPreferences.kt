package checkin

import android.content.SharedPreferences

/**
 * The check-in screen's own settings in the app's preferences file: whether a rise of the goal
 * progress is announced with an alert, and the progress percentage of the last saved weight (the
 * next save compares against it).
 */
class CheckInPreferences(val preferences: SharedPreferences) {

    /** The name the screen's events are logged under. */
    fun getScreenName(): String = SCREEN_NAME

    fun isProgressAlertEnabled(): Boolean = preferences.getBoolean(KEY_PROGRESS_ALERT, true)

    fun setProgressAlertEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_PROGRESS_ALERT, enabled).apply()
    }

    /** The goal progress (percent) after the last saved weight; -1 before the first. */
    fun getAdvancePercentage(): Int = preferences.getInt(KEY_ADVANCE_PERCENTAGE, -1)

    fun saveAdvancePercentage(percentage: Int) {
        preferences.edit().putInt(KEY_ADVANCE_PERCENTAGE, percentage).apply()
    }

    companion object {
        const val SCREEN_NAME = "CHECK_IN_VIEW"
        const val KEY_PROGRESS_ALERT = "CHECK_IN_PROGRESS_ALERT_ENABLED"
        const val KEY_ADVANCE_PERCENTAGE = "CHECK_IN_ADVANCE_PERCENTAGE"
    }
}
