package app.time

import units.UnitConverter

/** A fast's length split for display. */
object DurationUtils {

    /** [seconds] as whole hours and the minutes left over (UnitConverter.calculateSecondsToHoursAndMinutes). */
    @JvmStatic
    fun splitDuration(seconds: Double): DurationParts {
        val (hours, minutes) = UnitConverter.calculateSecondsToHoursAndMinutes(seconds)
        return DurationParts(hours, minutes)
    }
}

/** A length as whole [hours] and [minutes]. */
data class DurationParts(val hours: Int, val minutes: Int)
