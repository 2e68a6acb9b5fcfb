package app.common

import java.util.Calendar
import java.util.Date

/** The calendar and log helpers the plan's banner row calls in their static form. */
object CommonUtils {
    /**
     * [calendar]'s time; [expression] names the call whose result is checked for null (Kotlin's
     * not-null check of a platform value), as in the message it would throw with.
     */
    @JvmStatic
    fun getCalendarDate(calendar: Calendar, expression: String): Date =
        checkNotNull(calendar.time) { expression }

    /** Logs [value] after [prefix] under [tag] (app.common.logInt). */
    @JvmStatic
    fun logInt(value: Int, prefix: String, tag: String?) = app.common.logInt(value, prefix, tag)
}
