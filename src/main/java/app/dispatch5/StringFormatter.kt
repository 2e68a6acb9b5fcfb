package app.dispatch5

import java.util.Locale

/**
 * Small string helpers that the minifier gathered under one name: joining a label with a value
 * for logs and titles, capitalising a label, and reading a number typed as text.
 */
object StringFormatter {

    /**
     * Whether two enum constants the minifier turned into numbers (the entry's position plus one,
     * as Firestore's value type cases reach app.core.MultiHandler.decodeValue) are the same entry.
     */
    @JvmStatic
    fun matches(code: Int, other: Int): Boolean = code == other

    /** The position of an enum constant the minifier turned into a number (its position plus one). */
    @JvmStatic
    fun ordinalOf(code: Int): Int = code - 1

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

    /**
     * The unit of a serving named "<amount> <unit>" ("100 g" -> "g", "2 fl oz" -> "fl oz"); a name
     * without an amount in front is returned as it is.
     */
    @JvmStatic
    fun formatServingName(name: String): String {
        val trimmed = name.trim()
        val space = trimmed.indexOf(' ')
        if (space <= 0 || parseDoubleOrNull(trimmed.substring(0, space)) == null) return trimmed
        return trimmed.substring(space + 1).trim()
    }

    /**
     * A number written as text, shown with at most two decimals and without trailing zeros
     * ("150.0" -> "150", "1.50" -> "1.5"); text that is no number is returned as it is.
     */
    @JvmStatic
    fun formatNumber(text: String): String {
        val value = parseDoubleOrNull(text) ?: return text
        return units.UnitConverter.formatDecimal(value, 2)
    }

    /** A day's calorie total as the plan shows it: grouped by thousands in the current locale ("1,850"). */
    @JvmStatic
    fun formatCaloriesTotalProgressPlan(calories: Int): String = String.format(Locale.getDefault(), "%,d", calories)
}
