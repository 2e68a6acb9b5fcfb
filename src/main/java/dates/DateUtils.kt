package dates

import java.util.Calendar
import java.util.Date

/** Date helpers of the plan and profile screens. */
object DateUtils {
    /**
     * The calendar day of [date] as a date at local midnight, so two dates compare equal when they
     * fall on the same day (a birthday stored with a time of day compares by its day).
     */
    @JvmStatic
    fun toDate(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
}
