package dates

import app.util.dates.AppUtils
import java.util.Date

/** [date] at 00:00:00.000 in the device time zone (toStartOfDay in function form, as the month calendars call it). */
fun toStartOfDay(date: Date): Date = AppUtils.startOfDay(date)

/** [date] reduced to its day (its start in the device time zone), so that days compare by day alone. */
fun normalizeDate(date: Date): Date = AppUtils.startOfDay(date)
