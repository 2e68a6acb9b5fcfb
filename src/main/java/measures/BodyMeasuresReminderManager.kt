package measures

import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import reminders.ReminderAlarms
import reminders.ReminderStore

/** The body-measure reminders: one weekly alarm per active weekday at the chosen time. */
class BodyMeasuresReminderManager(private val store: ReminderStore) {

    /** Stores [preferences] and sets their alarms (cancels them when the reminder is off). */
    fun schedule(preferences: BodyMeasuresNotificationPreferences) {
        store.saveBodyMeasuresPreferences(preferences)
        store.scheduleWeekly(
            ReminderAlarms.BODY_MEASURES_BASE, preferences.isEnabled, preferences.activeWeekdays,
            preferences.time, "Body measures reminder"
        )
    }
}
