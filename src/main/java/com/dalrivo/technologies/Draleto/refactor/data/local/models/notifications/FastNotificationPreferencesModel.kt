package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import androidx.annotation.Keep
import java.io.Serializable

/** The fasting reminders: at the start and end of the window, and the live activity while fasting. */
@Keep
data class FastNotificationPreferencesModel(
    var isFastStartTimeNotificationEnabled: Boolean,
    var isFastEndTimeNotificationEnabled: Boolean,
    var isFastLiveActivityNotificationEnabled: Boolean
) : Serializable {
    // The names the fasting notification settings write the flags by (SaveFastNotificationPreferencesContinuation).
    var isStartTimeNotificationEnabled: Boolean
        get() = isFastStartTimeNotificationEnabled
        set(value) { isFastStartTimeNotificationEnabled = value }
    var isEndTimeNotificationEnabled: Boolean
        get() = isFastEndTimeNotificationEnabled
        set(value) { isFastEndTimeNotificationEnabled = value }
    var isLiveActivityNotificationEnabled: Boolean
        get() = isFastLiveActivityNotificationEnabled
        set(value) { isFastLiveActivityNotificationEnabled = value }
}
