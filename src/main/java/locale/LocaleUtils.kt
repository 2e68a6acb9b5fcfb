package locale

import app.locale.AppConfig
import app.locale.DateFormatProvider
import java.util.Locale

/** Locales of the app's languages. */
object LocaleUtils {
    /** The locale texts and dates of [language] are formatted in. */
    fun toLocale(language: DateFormatProvider): Locale = language.locale
}

/** The locale the app formats day keys with for this locale's country (AppConfig.localeFor). */
fun Locale.localeFor(): Locale = AppConfig.localeFor(country)
