package utils

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Whether the app may post the reminders it schedules. */
object ReminderPermissions {
    /**
     * True when notifications may be posted (always below Android 13) and exact alarms may be set
     * (always below Android 12), the two things a reminder needs.
     */
    @JvmStatic
    fun areGranted(context: Context): Boolean {
        val canNotify = Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        val canScheduleExact = Build.VERSION.SDK_INT < 31 ||
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        return canNotify && canScheduleExact
    }
}
