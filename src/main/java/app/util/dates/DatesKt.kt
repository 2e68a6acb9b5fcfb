package app.util.dates

import android.content.Context
import androidx.compose.runtime.Composer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Colour and month-title helpers the progress tab's compiled content calls (ProgressTabComposable). */
object DatesKt {
    /** colorResource(id), packed, in compiled form. */
    @JvmStatic
    fun resolveColor(composer: Composer, id: Int): Long = md.c_2.o(composer, id)

    /**
     * The month and year of [date] ("March 2025") in [language] (the user's language code; the
     * context's locale when blank), capitalised; [short] abbreviates the month ("Mar 2025").
     */
    @JvmStatic
    fun formatMonthYearDate(date: LocalDate, context: Context, language: String, short: Boolean): String {
        val locale = if (language.isBlank()) context.resources.configuration.locales[0] else Locale(language.lowercase())
        val text = date.format(DateTimeFormatter.ofPattern(if (short) "MMM yyyy" else "MMMM yyyy", locale))
        return text.replaceFirstChar { it.titlecase(locale) }
    }
}
