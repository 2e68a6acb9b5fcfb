package extensions

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's settings file (the default shared preferences), where the saved APP_LANGUAGE lives.
 * Read in attachBaseContext, before any injected member is available.
 */
@Suppress("DEPRECATION")
fun Context.getPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
