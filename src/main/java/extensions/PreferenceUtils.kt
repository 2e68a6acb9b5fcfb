package extensions

import android.content.SharedPreferences

/** SharedPreferences helpers the fragments call in their Java-style static form. */
object PreferenceUtils {
    /**
     * Saves one flag. [parameterName] names the preferences argument in the error thrown when it is
     * null (the callers pass "prefs").
     */
    @JvmStatic
    fun putBoolean(preferences: SharedPreferences?, parameterName: String, key: String, value: Boolean) {
        requireNotNull(preferences) { "Parameter $parameterName must not be null" }
        preferences.edit().putBoolean(key, value).apply()
    }
}
