package helpers

import android.content.Context
import utils.ReminderPermissions

/** Whether reminders can be delivered: notifications may be posted and exact alarms set. */
object NotificationPermissions {
    @JvmStatic
    fun canScheduleReminders(context: Context): Boolean = ReminderPermissions.areGranted(context)
}
