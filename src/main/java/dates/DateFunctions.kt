package dates

import app.util.dates.AppUtils
import java.util.Date

/** date moved by days calendar days (negative days go back). */
fun addDays(days: Int, date: Date): Date = AppUtils.addDays(days, date)

/** Whole days from second to first (first - second), also written to the debug log. */
fun debugDaysDiff(first: Date, second: Date): Int = AppUtils.debugDaysDiff(first, second)
