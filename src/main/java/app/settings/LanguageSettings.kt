package app.settings

import app.locale.AppConfig

/** The language the app is shown in. */
object LanguageSettings {
    /** The current language's code (the default locale's language, which the app's language setting sets). */
    val currentLanguage: String get() = AppConfig.currentLanguage
}
