package dates

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [date] as a weekday, day and month ("lunes, 12 de mayo") in the app's language with the user's
 * [country] as region (an empty or unknown country keeps the language's own region).
 */
fun Context.formatLocalizedDate(country: String, date: Date): String {
    val language = resources.configuration.locales[0]?.language ?: Locale.getDefault().language
    val locale = if (country.length == 2) Locale(language, country.uppercase(Locale.ROOT)) else Locale(language)
    val pattern = DateFormat.getBestDateTimePattern(locale, "EEEEdMMMM")
    return SimpleDateFormat(pattern, locale).format(date)
}
