package notifications

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import reminders.ReminderAlarms

/**
 * Local notifications tied to something the user has just done. [handleEvent] is told the id of
 * the event's notification (41: the meal plan builder was finished): the reminder set under that
 * id is no longer due, so its alarm is cancelled and a notification already shown under it is
 * removed.
 */
object NotificationHelper {
    @JvmStatic
    fun handleEvent(notificationId: Int, context: Context) {
        Log.d("Noti", "event $notificationId: its reminder is done")
        ReminderAlarms.cancel(context, notificationId)
        NotificationManagerCompat.from(context).cancel(notificationId)
    }
}
