package app.util.dates

import java.util.Calendar
import java.util.Date

/** Day arithmetic of the sync (RealtimeUserSyncer's new shopping list runs a week from today). */
object DateUtils {
    /** [date] moved [days] days on. */
    @JvmStatic
    fun addWeekDays(days: Int, date: Date): Date =
        Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_YEAR, days) }.time
}
