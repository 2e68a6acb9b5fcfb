package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** Reaches the app's default preferences file (the one PreferenceManager names for the package). */
object StringResources {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getDefaultPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
