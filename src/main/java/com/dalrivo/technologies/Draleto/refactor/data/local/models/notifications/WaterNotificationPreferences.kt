package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import java.io.Serializable
import java.util.Date

/**
 * Water reminders every hoursInterval hours from startTime. A null endTime means no time window:
 * reminders run through the day.
 */
data class WaterNotificationPreferences(
    var isEnabled: Boolean,
    var hoursInterval: Int,
    var startTime: Date,
    var endTime: Date?,
    var startTimeString: String,
    var endTimeString: String?
) : Serializable {

    fun toModel() = WaterNotificationPreferencesModel(isEnabled, hoursInterval, startTime, endTime, startTimeString, endTimeString)

    companion object {
        /** Off, every 2 hours from 09:00 to 21:00. */
        val dummyWaterNotificationPreferences: WaterNotificationPreferences
            get() {
                val start = NotificationTimes.todayAt(9, 0)
                val end = NotificationTimes.todayAt(21, 0)
                return WaterNotificationPreferences(
                    false, 2, start, end,
                    NotificationTimes.timeString(start), NotificationTimes.timeString(end)
                )
            }
    }
}
