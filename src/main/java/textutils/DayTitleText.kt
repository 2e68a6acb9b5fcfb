package textutils

import java.util.Locale

/**
 * A day title as the meal plan builder shows it (the day's date with its month name): its first
 * letter in upper case, as month and weekday names come in lower case in several languages.
 */
fun String.parseDayMonthYearLogged(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
