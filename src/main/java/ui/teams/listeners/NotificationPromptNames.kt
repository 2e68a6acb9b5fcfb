package ui.teams.listeners

import android.content.Context
import android.os.Build
import app.data.preferences.AppPreferences
import app.helpers.PermissionsManager

/**
 * The notification prompt's reads (ActionClickListener's last action, the plan list's notification
 * banner): whether the system has a notification permission to ask for (Android 13 and later)...
 */
fun PermissionsManager.isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/** ...whether it is granted... */
fun PermissionsManager.Companion.isGranted(context: Context): Boolean = hasNotificationPermission(context)

/** ...and whether the prompt was shown once, or turned off by the user (stored settings). */
var AppPreferences.notificationDialogShown: Boolean
    get() = preferences.getBoolean("NOTIFICATION_PERMISSION_DIALOG_SHOWN", false)
    set(value) = saveBoolean("NOTIFICATION_PERMISSION_DIALOG_SHOWN", value)

val AppPreferences.notificationDialogDisabled: Boolean
    get() = preferences.getBoolean("NOTIFICATION_PERMISSION_DIALOG_DISABLED", false)
