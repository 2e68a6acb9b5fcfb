package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import androidx.annotation.Keep
import java.io.Serializable

/** The fasting reminders: at the start and end of the window, and the live activity while fasting. */
@Keep
data class FastNotificationPreferencesModel(
    val isFastStartTimeNotificationEnabled: Boolean,
    val isFastEndTimeNotificationEnabled: Boolean,
    val isFastLiveActivityNotificationEnabled: Boolean
) : Serializable
