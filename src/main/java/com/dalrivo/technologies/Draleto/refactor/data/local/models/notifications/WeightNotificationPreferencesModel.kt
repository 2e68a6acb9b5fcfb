package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/** Weigh-in reminders on the active weekdays (stored as JSON text) at time. */
@Keep
data class WeightNotificationPreferencesModel(
    val isEnabled: Boolean,
    val activeWeekdays: List<String>,
    var time: Date,
    val timeString: String
) : Serializable
