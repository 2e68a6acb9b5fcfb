package app.ui.util

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import app.data.preferences.AppPreferences

/**
 * The activity behind [context] (a ComponentActivity, so it also owns view models), unwrapping context
 * wrappers; null when there is none (e.g. the application).
 */
fun findActivity(context: Context): ComponentActivity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is ComponentActivity) return current
        current = current.baseContext
    }
    return null
}

/** Whether the user linked Health Connect (the integration flag the health sync settings keep). */
fun isHealthConnectLinked(context: Context): Boolean = AppPreferences(context).isHealthConnectIntegrated()
