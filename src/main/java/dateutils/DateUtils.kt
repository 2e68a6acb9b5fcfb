package dateutils

import java.util.Calendar
import java.util.Date

object DateUtils {
    /** The day a record belongs to in the plan: [date] at midnight, local time. */
    @JvmStatic
    fun toPlanDate(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
}
