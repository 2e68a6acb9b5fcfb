package dates

import java.util.Date

/** Date helpers of the calendar code. */
object DateUtil {

    /**
     * The instant of date as a Date of its own, so a caller that changes it leaves the calendar (or
     * other holder) it came from untouched.
     */
    @JvmStatic
    fun toTime(date: Date): Date = Date(date.time)
}

/** The time a screen falls back to when it was given no date: now, in milliseconds. */
fun defaultTime(): Long = System.currentTimeMillis()
