package reminders

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.helpers.PermissionsManager

/**
 * Asks for what the reminders need (LambdaDispatcher's last kind, once the reminder switch was
 * handled): the notification permission through [notificationLauncher] while it is missing (from
 * Android 13), else the exact-alarm grant in the system settings while that is missing (from
 * Android 12).
 */
class ReminderPermissionManager(
    private val permissionsManager: PermissionsManager,
    private val notificationLauncher: ActivityResultLauncher<String>,
) {
    fun requestPermissions() {
        val context = permissionsManager.context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionsManager.hasPostNotifications()) {
            notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !permissionsManager.hasAlarmAndReminders(context)) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
