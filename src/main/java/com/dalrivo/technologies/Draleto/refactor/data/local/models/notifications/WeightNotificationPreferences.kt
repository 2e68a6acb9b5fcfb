package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import java.io.Serializable
import java.util.Date

/** Weigh-in reminders on the active weekdays (Calendar.DAY_OF_WEEK numbers) at time. */
data class WeightNotificationPreferences(
    var isEnabled: Boolean,
    var activeWeekdays: ArrayList<Int>,
    var time: Date,
    var timeString: String
) : Serializable {

    // The weekdays are stored as text.
    fun toModel() = WeightNotificationPreferencesModel(isEnabled, activeWeekdays.map { it.toString() }, time, timeString)

    companion object {
        /** Off, on Mondays at 09:00. */
        val dummyWeightNotificationPreferences: WeightNotificationPreferences
            get() {
                val time = NotificationTimes.todayAt(9, 0)
                return WeightNotificationPreferences(false, arrayListOf(java.util.Calendar.MONDAY), time, NotificationTimes.timeString(time))
            }
    }
}
