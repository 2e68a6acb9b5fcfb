package dates

import java.util.Calendar
import java.util.Date

/** This date at 00:00:00.000 of its day. */
fun Date.atStartOfDay(): Date = DateUtils.startOfDay(this)

/** This date moved to the start of its day, so a stored day compares equal whatever its time. */
fun Date.adjustToDay(): Date = DateUtils.startOfDay(this)

/**
 * Every day from this date's day to [end]'s day, both included, each at the start of its day;
 * empty when [end] is on an earlier day.
 */
fun Date.datesBetween(end: Date): List<Date> {
    val days = ArrayList<Date>()
    val calendar = Calendar.getInstance()
    calendar.time = DateUtils.startOfDay(this)
    val last = DateUtils.startOfDay(end)
    while (!calendar.time.after(last)) {
        days.add(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }
    return days
}
