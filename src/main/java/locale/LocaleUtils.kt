package locale

import app.locale.DateFormatProvider
import java.util.Locale

/** Locales of the app's languages. */
object LocaleUtils {
    /** The locale texts and dates of [language] are formatted in. */
    fun toLocale(language: DateFormatProvider): Locale = language.locale
}
