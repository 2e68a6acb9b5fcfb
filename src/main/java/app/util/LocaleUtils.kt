package app.util

import app.locale.DateFormatProvider
import java.util.Locale

/** Locales of the app's languages. */
object LocaleUtils {
    /** The locale dates are formatted in for the app language [language]. */
    fun getLocale(language: DateFormatProvider): Locale = language.locale
}
