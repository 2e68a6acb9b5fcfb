package app.locale

import java.util.Locale

/**
 * Locale lookups for the fixed numeric day keys ("dd-MM-yyyy") under which the progress screens
 * store weights and body measures by day. Every lookup gives the same locale, AppConfig.locale, so
 * keys built in one place are found in another.
 */
object CountryCodes {

    /** The default country of the day keys. */
    const val DEFAULT = "US"

    /** The locale of the day keys; the given locale or country does not change it. */
    @JvmStatic
    fun locale(locale: Locale?): Locale = AppConfig.locale

    @JvmStatic
    fun forLocale(locale: Locale?): Locale = AppConfig.locale

    @JvmStatic
    fun getLocale(country: String?): Locale = AppConfig.locale

    @JvmStatic
    fun localeFor(config: Any?): Locale = AppConfig.locale

    @JvmStatic
    fun localeOf(language: String?): Locale = AppConfig.locale
}
