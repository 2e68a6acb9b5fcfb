package app.progress

import app.util.dates.AppUtils
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The start of this day in the device time zone (loadWeightsHistory's given day). */
fun LocalDate.toStartOfDayDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

/** [date] at 00:00 in the device time zone. */
fun startOfDay(date: Date): Date = AppUtils.startOfDay(date)

/** [date] moved by [days] calendar days (negative goes back). */
fun addWeekDays(days: Int, date: Date): Date = AppUtils.addWeekDays(days, date)

/** Logs this count after [prefix] under [tag] (the loaders' sizes). */
fun Int.logSize(prefix: String, tag: String) {
    android.util.Log.d(tag, prefix + this)
}
