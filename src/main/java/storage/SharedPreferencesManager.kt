package storage

import android.content.SharedPreferences

/** The app's writes of single settings to a SharedPreferences file, under the name the check-in calls them by. */
object SharedPreferencesManager {

    /** Stores one flag (see [app.prefs.saveBooleanPref]). */
    @JvmStatic
    fun saveBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) =
        app.prefs.saveBooleanPref(preferences, key, value)
}
