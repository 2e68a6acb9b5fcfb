package app.locale

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The languages the app shows dates and texts in, by the code stored on the user ("ES", "EN"),
 * with the locale their dates are formatted in.
 */
enum class DateFormatProvider(val code: String, val locale: Locale) {
    ES("ES", Locale.forLanguageTag("es")),
    EN("EN", Locale.ENGLISH);

    /** The string resource of the language's name, as the language pickers list it. */
    val labelRes: Int
        get() = when (this) {
            ES -> com.dalrivo.technologies.Draleto.R.string.languageSpanish
            EN -> com.dalrivo.technologies.Draleto.R.string.languageEnglish
        }

    /** The language's name resource as the onboarding's language line lists it ([labelRes]). */
    val stringResId: Int
        get() = labelRes

    /** The code the language is stored under ([code]), as the food list's language line reports it. */
    val label: String
        get() = code

    companion object {

        /** The language stored under [code] (case-insensitive); Spanish when the code is unknown. */
        @JvmStatic
        fun fromCode(code: String?): DateFormatProvider =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: ES

        /**
         * The language the app is shown in: the default locale's language, which setAppLocale
         * sets from the app's language setting (Spanish when it is none of these).
         */
        @JvmStatic
        val current: DateFormatProvider
            get() = fromCode(Locale.getDefault().language)

        /** The locale dates are formatted in for the language [code]. */
        @JvmStatic
        fun toLocale(code: String?): Locale = fromCode(code).locale

        /** A day as the day pickers label it, e.g. "lunes 3 marzo" or "Monday 3 March". */
        @JvmStatic
        fun formatDayLabel(date: Date, language: String?, context: Context): String =
            SimpleDateFormat("EEEE d MMMM", toLocale(language)).format(date)
    }
}
