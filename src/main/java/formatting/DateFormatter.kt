package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a calendar day for the multiple-days calendar's header ("EEE, d MMM" unless told). */
class DateFormatter(private val pattern: String = "EEE, d MMM") {
    fun format(date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
