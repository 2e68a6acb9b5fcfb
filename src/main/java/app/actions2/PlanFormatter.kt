package app.actions2

import material.InputParser
import java.util.Locale

/**
 * Checks a typed date (app.ui.compose2.ComposeActionLambda case 1): [format] answers the error text
 * the field shows, empty when the date is valid and inside [yearRange], else [invalidDateText] (the
 * field then hands on no date).
 */
class PlanFormatter(
    private val invalidDateText: String,
    private val yearRange: IntRange = 1900..2100,
) {
    fun format(date: InputParser.ParsedDate?, locale: Locale): String {
        if (date == null) return invalidDateText
        val calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"), locale)
        calendar.timeInMillis = date.millis
        return if (calendar.get(java.util.Calendar.YEAR) in yearRange) "" else invalidDateText
    }
}
