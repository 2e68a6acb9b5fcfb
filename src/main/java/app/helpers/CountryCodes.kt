package app.helpers

import app.locale.DateFormatProvider
import java.util.Locale

/** Locale lookups under the name PagerContentRenderer calls them by. */
object CountryCodes {
    /** The locale [language]'s dates are written in (its DateFormatProvider.locale). */
    @JvmStatic
    fun getLocale(language: DateFormatProvider): Locale = language.locale
}
