package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.data.preferences.AppPreferences

/** The app's preferences file (the one AppPreferences reads and writes). */
fun getAppPreferences(context: Context): SharedPreferences = AppPreferences.getPreferences(context)
