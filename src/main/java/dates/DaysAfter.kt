package dates

import java.util.Date

/** [date] moved by this many calendar days (negative goes back), keeping the time of day. */
fun Int.daysAfter(date: Date): Date = addDaysToDate(this, date)
