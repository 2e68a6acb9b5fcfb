package reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.services.Noti
import java.util.Calendar
import java.util.Date

/**
 * The repeating reminder alarms the coach's reminder actions set: broadcasts to Noti with the same
 * extras AppHelpers.scheduleNotificationAlarm gives its one-off alarms (notificationId,
 * notificationTitle, notificationText), one request code per reminder. Meals use 1..5 (as
 * MealNotificationModel.fetchMealNotificationIdByMealUID), water [WATER_BASE] plus the hour of the
 * day, weigh-ins [WEIGHT_BASE] and body measures [BODY_MEASURES_BASE] plus the weekday.
 */
object ReminderAlarms {
    const val WATER_BASE = 100
    const val WEIGHT_BASE = 200
    const val BODY_MEASURES_BASE = 300

    private fun pending(context: Context, requestCode: Int, title: String?, text: String?): PendingIntent {
        val intent = Intent(context, Noti::class.java)
        intent.putExtra("notificationId", requestCode)
        if (title != null) intent.putExtra("notificationTitle", title)
        if (text != null) intent.putExtra("notificationText", text)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags)
    }

    /** The next time at the hour and minute of [time]: today, or tomorrow when that has passed. */
    fun nextDaily(time: Date): Calendar {
        val at = Calendar.getInstance().apply { this.time = time }
        val next = Calendar.getInstance()
        next.set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY))
        next.set(Calendar.MINUTE, at.get(Calendar.MINUTE))
        next.set(Calendar.SECOND, 0)
        next.set(Calendar.MILLISECOND, 0)
        if (next.timeInMillis <= System.currentTimeMillis()) next.add(Calendar.DAY_OF_YEAR, 1)
        return next
    }

    /** The next [weekday] (Calendar.DAY_OF_WEEK) at the hour and minute of [time]. */
    fun nextWeekly(weekday: Int, time: Date): Calendar {
        val next = nextDaily(time)
        while (next.get(Calendar.DAY_OF_WEEK) != weekday) next.add(Calendar.DAY_OF_YEAR, 1)
        return next
    }

    /** Sets (replacing) the alarm [requestCode], first at [first], then every [intervalMillis]. */
    fun setRepeating(context: Context, requestCode: Int, first: Calendar, intervalMillis: Long, title: String?, text: String?) {
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, first.timeInMillis, intervalMillis, pending(context, requestCode, title, text))
            Log.d("Noti", "Reminder ID:$requestCode - Title: $title -> ${first.time} every ${intervalMillis / 60000} min")
        } catch (e: Exception) {
            Log.d("Noti", "Reminder ID:$requestCode not set: $e")
        }
    }

    /** Cancels the alarm [requestCode], if one is set. */
    fun cancel(context: Context, requestCode: Int) {
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pending = pending(context, requestCode, null, null)
            alarmManager.cancel(pending)
            pending.cancel()
        } catch (e: Exception) {
            Log.d("Noti", "Reminder ID:$requestCode not cancelled: $e")
        }
    }
}
