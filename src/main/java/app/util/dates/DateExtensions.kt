@file:JvmName("DateExtensions")

package app.util.dates

import java.time.LocalDate
import java.util.Date

// Extension forms of the AppUtils date helpers, with a plain form where callers pass the date.

/** Midnight at the start of this date's day. */
fun Date.startOfDay(): Date = AppUtils.startOfDay(this)

@JvmName("startOfDayOf")
fun startOfDay(date: Date): Date = AppUtils.startOfDay(date)

/** The last millisecond of this date's day. */
fun Date.endOfDay(): Date = AppUtils.endOfDay(this)

@JvmName("endOfDayOf")
fun endOfDay(date: Date): Date = AppUtils.endOfDay(date)

/** This date's day in the device's time zone. */
fun Date.toLocalDateSystem(): LocalDate = AppUtils.toLocalDateSystem(this)

/** date moved by days calendar days. */
fun addWeekDays(days: Int, date: Date): Date = AppUtils.addWeekDays(days, date)

/** The same calendar fields read in UTC. */
fun Date.toUtcDate(): Date = AppUtils.toUtcDate(this)

/** This date's UTC calendar fields as a local date. */
fun Date.fromUtcFields(): Date = AppUtils.fromUtcFields(this)

@JvmName("fromUtcFieldsOf")
fun fromUtcFields(date: Date): Date = AppUtils.fromUtcFields(date)

/** Whole days from [other] to this date (this - other); negative when this date is earlier. */
fun Date.wholeDaysBetween(other: Date): Int = AppUtils.wholeDaysBetween(this, other)

/** The week of [date]: its first day at 00:00 and its last day at the end of the day. */
fun getWeekRange(date: Date): Pair<Date, Date> = app.ui.util.AppUtils.getWeekRange(date)

/** This date's day in the device's time zone (as [toLocalDateSystem]). */
fun Date.toLocalDate(): LocalDate = AppUtils.toLocalDateSystem(this)
