package material

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A typed date's format (app.ui.compose2.ComposeActionLambda case 1): [pattern] is the date pattern
 * without delimiters (e.g. "ddMMyyyy"), whose length is the number of digits the field takes.
 */
class InputFormat(val pattern: String)

/** Reads the digits typed into a date field as a day (ComposeActionLambda case 1). */
class InputParser {
    /** A parsed day: its start in UTC milliseconds. */
    class ParsedDate(val millis: Long)

    /** The day [value] names under [pattern] in [locale], or null when it is no valid date. */
    fun parse(value: String, pattern: String, locale: Locale): ParsedDate? = try {
        val format = SimpleDateFormat(pattern, locale).apply {
            isLenient = false
            timeZone = TimeZone.getTimeZone("UTC")
        }
        format.parse(value)?.let { ParsedDate(it.time) }
    } catch (e: ParseException) {
        null
    }
}
