package dates

import app.util.dates.AppUtils
import java.util.Date

/** Whole days from start until end (end - start): negative when end is before start. */
fun daysBetween(start: Date, end: Date): Int = AppUtils.daysUntil(start, end)
