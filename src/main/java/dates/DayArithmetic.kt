package dates

import android.content.Context
import android.text.format.DateFormat
import com.dalrivo.technologies.Draleto.R
import app.util.dates.AppUtils
import localization.withLanguage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** [date] moved by [days] calendar days (negative goes back), keeping the time of day. */
fun addDaysToDate(days: Int, date: Date): Date =
    Calendar.getInstance().apply {
        time = date
        add(Calendar.DAY_OF_YEAR, days)
    }.time

/** [date] moved by [days] calendar days (negative goes back), under the name the progress histories use. */
fun offsetDays(days: Int, date: Date): Date = addDaysToDate(days, date)

/** Whether this moment and [other] are at most one day (24 hours) apart, in either order. */
fun Date.isWithinOneDay(other: Date): Boolean = abs(time - other.time) <= 24L * 60 * 60 * 1000

/**
 * When [date] was, for the fasting screens, in [language] ("ES", "EN", ...): "Today, 08:30",
 * "Yesterday, 20:15", or the weekday and day otherwise ("Mon 12, 07:00"); the time follows the
 * device's 12/24-hour setting.
 */
fun formatRelativeTime(context: Context, language: String, date: Date): String {
    val localized = context.withLanguage(language)
    val locale = if (language.isBlank()) Locale.getDefault() else Locale.forLanguageTag(language.lowercase(Locale.ROOT))
    val timePattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
    val time = SimpleDateFormat(timePattern, locale).format(date)
    val day = AppUtils.startOfDay(date)
    val today = AppUtils.startOfDay(Date())
    val dayText = when (day) {
        today -> localized.getString(R.string.today)
        addDaysToDate(-1, today) -> localized.getString(R.string.yesterday)
        else -> SimpleDateFormat("EEE d", locale).format(date)
    }
    return "$dayText, $time"
}
