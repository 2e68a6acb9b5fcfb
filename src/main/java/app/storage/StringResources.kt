package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Reaches the app's preferences files: the default one (the one PreferenceManager names for the
 * package) and the app's own settings file (AppPreferences).
 */
object StringResources {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getDefaultPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /** The app's own settings file, the one AppPreferences reads (for example the health sync dialog's flag). */
    @JvmStatic
    fun preferencesFor(context: Context): SharedPreferences =
        app.data.preferences.AppPreferences.getPreferences(context)
}
