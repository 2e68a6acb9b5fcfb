package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import java.io.Serializable
import java.util.Date

/** Body-measure reminders on the active weekdays (Calendar.DAY_OF_WEEK numbers) at time. */
data class BodyMeasuresNotificationPreferences(
    var isEnabled: Boolean,
    var activeWeekdays: ArrayList<Int>,
    var time: Date,
    var timeString: String
) : Serializable {

    // The weekdays are stored as text.
    fun toModel() = BodyMeasuresNotificationPreferencesModel(isEnabled, activeWeekdays.map { it.toString() }, time, timeString)

    companion object {
        /** Off, on Mondays at 09:00. */
        val dummyBodyMeasuresNotificationPreferences: BodyMeasuresNotificationPreferences
            get() {
                val time = NotificationTimes.todayAt(9, 0)
                return BodyMeasuresNotificationPreferences(false, arrayListOf(java.util.Calendar.MONDAY), time, NotificationTimes.timeString(time))
            }
    }
}
