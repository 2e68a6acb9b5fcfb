package app.helpers

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * The app's runtime-permission checks, built once with the application context (ServiceProvider):
 * notifications (the POST_NOTIFICATIONS permission from Android 13 and the user's notification
 * switch), exact alarms for reminders (Android 12+), the camera, and the photo gallery
 * (READ_MEDIA_IMAGES from Android 13, external storage before).
 */
class PermissionsManager(val context: Context) {

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The POST_NOTIFICATIONS permission; always true before Android 13, where there is none. */
    fun hasPostNotifications(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || granted(context, Manifest.permission.POST_NOTIFICATIONS)

    fun hasNotificationPermission(): Boolean = hasPostNotifications()

    fun hasNotificationPermission(context: Context): Boolean = Companion.hasNotificationPermission(context)

    /** The notification permission (reminder screens check it before scheduling). */
    fun isPermissionGranted(): Boolean = hasPostNotifications()

    fun isPermissionGranted(context: Context): Boolean = Companion.hasNotificationPermission(context)

    /** Whether the user left the app's notifications switched on. */
    fun areNotificationsEnabled(): Boolean = Companion.areNotificationsEnabled(context)

    fun areNotificationsEnabled(context: Context): Boolean = Companion.areNotificationsEnabled(context)

    /** Exact alarms for reminders: needs the user's grant from Android 12. */
    fun hasAlarmAndReminders(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return false
        return alarmManager.canScheduleExactAlarms()
    }

    /** Everything reminders need: notifications and exact alarms. */
    fun arePermissionsGranted(): Boolean = hasPostNotifications() && hasAlarmAndReminders(context)

    /** Whether the notification permission can still be asked for (it exists from Android 13). */
    fun canRequestPermissions(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasPostNotifications()

    fun isCameraPermissionGranted(): Boolean = granted(context, Manifest.permission.CAMERA)

    /** The permission that opens the photo gallery on this Android version. */
    fun galleryPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    fun hasGalleryPermission(): Boolean = granted(context, galleryPermission())

    fun isGalleryPermissionGranted(context: Context): Boolean = granted(context, galleryPermission())

    /** Reading saved images (the gallery permission). */
    fun hasStorageAccess(): Boolean = hasGalleryPermission()

    /** The permissions to ask for when [hasStorageAccess] is false (the gallery permission). */
    fun storagePermissions(): Array<String> = arrayOf(galleryPermission())

    /** The permission screens ask for before saving or picking an image. */
    fun requiredPermission(): String = galleryPermission()

    fun hasPermission(): Boolean = granted(context, requiredPermission())

    companion object {
        /** The POST_NOTIFICATIONS permission; always true before Android 13. */
        fun hasNotificationPermission(context: Context): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

        /** Whether the user left the app's notifications switched on. */
        fun areNotificationsEnabled(context: Context): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        /** Whether notifications can be shown at all: the permission and the switch. */
        fun check(context: Context): Boolean = hasNotificationPermission(context) && areNotificationsEnabled(context)
    }
}
