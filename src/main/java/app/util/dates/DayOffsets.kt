package app.util.dates

import java.util.Date

/** [date] moved by this many days, as AppUtils.addWeekDays(this, date): (-30).addWeekDays(today). */
fun Int.addWeekDays(date: Date): Date = AppUtils.addWeekDays(this, date)
