package preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The app's settings file (the default shared preferences), where APP_LANGUAGE is saved. */
@Suppress("DEPRECATION")
fun getSharedPreferences(context: Context): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(context)
