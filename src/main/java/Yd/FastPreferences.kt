package Yd

import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * The user's fasting window as the screens use it: whether it is on, its start and end times
 * and the last date it was turned on (FastPreferencesModel is its stored form, field for field).
 */
data class FastPreferences(
    var isEnabled: Boolean,
    var startTimeUTC: Date,
    var endTimeUTC: Date,
    var lastEnableDateUTC: Date
) : Serializable {

    // The names Preferences.toModel() reads the four fields under, in the stored order.
    val fastType: Boolean get() = isEnabled

    /** Whether fasting is on ([isEnabled]), as the plan's dashboard reads it. */
    val enabled: Boolean get() = isEnabled

    /** Whether the fasting window is on ([isEnabled]), as the premium sync turns it off. */
    var fastingWindowEnabled: Boolean
        @JvmName("fastingWindowOn") get() = isEnabled
        @JvmName("fastingWindowOn") set(value) { isEnabled = value }
    val startDate: Date get() = startTimeUTC
    val endDate: Date get() = endTimeUTC
    val isActive: Date get() = lastEnableDateUTC

    companion object {
        /** Off, with the default 16:8 window from 20:00 to 12:00. */
        val dummyFastPreferences: FastPreferences
            get() {
                val start = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }
                val end = (start.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 16) }
                return FastPreferences(false, start.time, end.time, start.time)
            }
    }
}
