package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Day keys for comparing dates by calendar day. */
object DateFormatting {
    const val DAY_PATTERN = "dd/MM/yyyy"

    /** date as day/month/year in the device's time zone, e.g. "05/03/2024". */
    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat(DAY_PATTERN, Locale.US).format(date)
}
