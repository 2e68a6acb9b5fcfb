package app.util.dates

import parsing.parseDate
import java.util.Date

/** A day's document id ("17_12_2026", day-month-year) as its date. */
object DateUtils2 {
    @JvmStatic
    fun parseDayMonthYear(id: String): Date = id.parseDate()
}
