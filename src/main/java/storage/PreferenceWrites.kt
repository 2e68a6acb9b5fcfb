package storage

import android.content.SharedPreferences

/** Stores one flag under [key]; the write is applied in the background. */
fun SharedPreferences.saveBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
