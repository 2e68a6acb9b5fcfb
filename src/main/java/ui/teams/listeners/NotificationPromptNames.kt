package ui.teams.listeners

import android.content.Context
import android.os.Build
import app.data.preferences.AppPreferences
import app.helpers.PermissionsManager

/*
 * The notification prompt's reads (ActionClickListener's last action, the plan list's notification
 * banner), under the names it calls them by.
 */

/** Whether the system has a notification permission to ask for (Android 13 and later). */
fun PermissionsManager.isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/** Whether the notification permission is granted. */
fun PermissionsManager.Companion.isGranted(context: Context): Boolean = hasNotificationPermission(context)

/** Whether the prompt was shown once (a stored setting). */
var AppPreferences.notificationDialogShown: Boolean
    get() = preferences.getBoolean("NOTIFICATION_PERMISSION_DIALOG_SHOWN", false)
    set(value) = saveBoolean("NOTIFICATION_PERMISSION_DIALOG_SHOWN", value)

/** Whether the user turned the prompt off (a stored setting; nothing sets it yet). */
val AppPreferences.notificationDialogDisabled: Boolean
    get() = preferences.getBoolean("NOTIFICATION_PERMISSION_DIALOG_DISABLED", false)
