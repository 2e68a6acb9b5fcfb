package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.data.preferences.AppPreferences

/** The activity behind [context], unwrapping context wrappers; null when there is none (e.g. the application). */
fun findActivity(context: Context): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/** Whether the user linked Health Connect (the integration flag the health sync settings keep). */
fun isHealthConnectLinked(context: Context): Boolean = AppPreferences(context).isHealthConnectIntegrated()
