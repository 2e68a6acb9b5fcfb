package water

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import java.util.Calendar
import reminders.ReminderAlarms
import reminders.ReminderStore

/**
 * The water reminders: every hoursInterval hours from startTime to endTime (through the day when
 * there is no end), one daily alarm per reminder hour.
 */
class WaterReminderManager(private val context: Context, private val store: ReminderStore) {

    /** Stores [preferences] and sets their alarms, cancelling the hours no longer used. */
    fun schedule(preferences: WaterNotificationPreferences) {
        store.saveWaterPreferences(preferences)
        val start = Calendar.getInstance().apply { time = preferences.startTime }.get(Calendar.HOUR_OF_DAY)
        val end = preferences.endTime?.let { Calendar.getInstance().apply { time = it }.get(Calendar.HOUR_OF_DAY) } ?: 23
        val step = preferences.hoursInterval.coerceAtLeast(1)
        val hours = if (preferences.isEnabled) (start..end step step).toSet() else emptySet()
        for (hour in 0..23) {
            val requestCode = ReminderAlarms.WATER_BASE + hour
            if (hour in hours) {
                val at = Calendar.getInstance().apply {
                    time = preferences.startTime
                    set(Calendar.HOUR_OF_DAY, hour)
                }
                ReminderAlarms.setRepeating(context, requestCode, ReminderAlarms.nextDaily(at.time), ReminderStore.DAY_MILLIS, "Water reminder", null)
            } else {
                ReminderAlarms.cancel(context, requestCode)
            }
        }
    }
}
