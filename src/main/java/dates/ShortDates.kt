package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [date] as its day and abbreviated month ("12 may", "May 12") in the user's [language] with the
 * user's [country] as region, in the order that locale writes them.
 */
fun formatShortDayMonth(country: String?, language: String?, date: Date): String {
    val lang = language?.takeIf { it.isNotBlank() } ?: Locale.getDefault().language
    val locale = if (country != null && country.length == 2) Locale(lang, country.uppercase(Locale.ROOT)) else Locale(lang)
    val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "dMMM")
    return SimpleDateFormat(pattern, locale).format(date)
}
