package app.i18n

import app.locale.DateFormatProvider
import java.util.Locale

/** The locale the app formats dates in for [language] (AppConfig.language). */
fun localeFor(language: DateFormatProvider): Locale = language.locale
