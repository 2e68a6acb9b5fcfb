package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import java.io.Serializable

/** The fasting reminders: at the start and end of the window, and the live activity while fasting. */
data class FastNotificationPreferences(
    var isFastStartTimeNotificationEnabled: Boolean,
    var isFastEndTimeNotificationEnabled: Boolean,
    var isLiveActivityNotificationEnabled: Boolean
) : Serializable {

    // The names the fasting notification settings read the flags by (SaveFastNotificationPreferencesContinuation).
    val isStartTimeNotificationEnabled: Boolean get() = isFastStartTimeNotificationEnabled
    val isEndTimeNotificationEnabled: Boolean get() = isFastEndTimeNotificationEnabled

    fun toModel() = FastNotificationPreferencesModel(isFastStartTimeNotificationEnabled, isFastEndTimeNotificationEnabled, isLiveActivityNotificationEnabled)

    companion object {
        // Matches the column defaults (1) of the migration that added them.
        val dummyFastNotificationPreferences: FastNotificationPreferences
            get() = FastNotificationPreferences(true, true, true)
    }
}
