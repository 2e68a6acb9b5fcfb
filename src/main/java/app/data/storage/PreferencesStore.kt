package app.data.storage

import android.content.Context
import app.data.preferences.AppPreferences

/** The logged-days streak kept in the app's preferences; null when none is kept. */
data class StreakInfo(val loggedDaysStreak: Int?)

/** Reads what the app keeps in its preferences for the plan cards (the streak card's streak). */
class PreferencesStore(private val context: Context) {

    /** The logged-days streak stored under "loggedDaysStreak" (none stored gives null). */
    fun getStreakInfo(): StreakInfo {
        val prefs = AppPreferences.getPreferences(context)
        return StreakInfo(if (prefs.contains("loggedDaysStreak")) prefs.getInt("loggedDaysStreak", 0) else null)
    }
}
