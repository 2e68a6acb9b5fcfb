package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/** Water reminders every hoursInterval hours from startTime, until endTime when one is set. */
@Keep
data class WaterNotificationPreferencesModel(
    val isEnabled: Boolean,
    val hoursInterval: Int,
    var startTime: Date,
    var endTime: Date?,
    val startTimeString: String,
    val endTimeString: String?
) : Serializable
