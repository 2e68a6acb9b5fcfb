package app.prefs

import android.content.SharedPreferences

/** Stores one flag; apply() makes it readable at once and writes it to disk in the background. */
fun saveBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}
