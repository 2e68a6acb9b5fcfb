package extensions

import dates.DateUtils
import java.util.Date

/** Whether [date] falls on today (local time). */
fun isToday(date: Date): Boolean = DateUtils.isToday(date)
