package app.util

import app.locale.DateFormatProvider
import java.util.Locale

/** Locales of the app's languages. */
object LocaleUtils {
    /** The locale dates are formatted in for the language code [language] ("ES", "EN", "es"...). */
    fun getLocale(language: String?): Locale = DateFormatProvider.toLocale(language)
}
