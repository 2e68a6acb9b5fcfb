package app.dispatch5

import java.util.Locale

/**
 * Small string helpers that the minifier gathered under one name: joining a label with a value
 * for logs and titles, capitalising a label, and reading a number typed as text.
 */
object StringFormatter {

    /** label followed by value, as string templates build it ("createFragmentDailyRecord id"). */
    @JvmStatic
    fun concat(label: String, value: Any?): String = label + value

    /** The parts joined with nothing between them. */
    @JvmStatic
    fun concatParts(vararg parts: Any?): String = parts.joinToString("")

    /** The parts joined with nothing between them; the first argument leads. */
    @JvmStatic
    fun joinStrings(vararg parts: Any?): String = parts.joinToString("")

    /** A label with its first letter upper-cased in the current locale ("monday 5" -> "Monday 5"). */
    @JvmStatic
    fun format(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /** A leading literal joined with the value that follows it. */
    @JvmStatic
    fun format(prefix: String, value: Any?): String = prefix + value

    /** The number typed in text (a comma also works as decimal separator), or null. */
    @JvmStatic
    fun parseDoubleOrNull(text: String?): Double? = text?.trim()?.replace(',', '.')?.toDoubleOrNull()
}
