package preferences

import android.content.SharedPreferences

/** Stores [value] under [key] and applies the edit (written in the background). */
fun SharedPreferences.putBooleanApply(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
