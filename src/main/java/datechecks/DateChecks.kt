package datechecks

import dateformat.DateFormatting
import java.util.Date

/** Checks on day keys written by DateFormatting.formatDate. */
object DateChecks {
    /** True when day is today's key. */
    @JvmStatic
    fun isToday(day: String): Boolean = day == DateFormatting.formatDate(Date())
}
