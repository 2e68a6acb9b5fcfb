package app.ui.compose2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.helpers.PermissionsManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import reminders.ReminderPermissionManager

/**
 * Asks for what a reminder switch needs while it is off (the notification toggles): the
 * notification permission through [notificationLauncher] while it is missing, else the exact-alarm grant, as
 * ReminderPermissionManager does for the reminders.
 */
internal fun ensureNotificationPermission(
    context: Context,
    permissionManager: PermissionsManager,
    composeParams: ComposeParams,
    notificationLauncher: ActivityResultLauncher<String>,
) {
    ReminderPermissionManager(permissionManager, notificationLauncher).requestPermissions()
}

/**
 * After the notification permission was granted (NotificationPermissionHandler): the plan checks
 * again with the system whether notifications may be posted (PlannerViewModel's
 * refreshNotificationState). The two flags the handler carries are not read (reading: nothing
 * shows their use here).
 */
internal fun requestNotificationCheck(
    params: ComposeParams,
    firstFlag: Boolean,
    secondFlag: Boolean,
) {
    params.planViewModel?.refreshNotificationState(null)
}
