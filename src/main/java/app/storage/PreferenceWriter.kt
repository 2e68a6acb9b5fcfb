package app.storage

import android.content.SharedPreferences

/** One-value writes to shared preferences, applied in the background. */
object PreferenceWriter {
    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
