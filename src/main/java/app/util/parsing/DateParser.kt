package app.util.parsing

import parsing.parseDate
import java.util.Date

/** A day's document id (day-month-year) as its date; null when the id is no such date. */
object DateParser {
    @JvmStatic
    fun parseOrNull(id: String): Date? = try {
        id.parseDate()
    } catch (e: Exception) {
        null
    }
}
