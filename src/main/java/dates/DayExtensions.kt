package dates

import app.util.dates.AppUtils
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** This instant (epoch milliseconds) as "dd_MM_yyyy", the form the weight and record ids carry. */
fun Long.formatDayMonthYear(): String = AppUtils.formatDayMonthYear(this)

/** The start of this day in the device time zone. */
fun LocalDate.toStartOfDayDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
