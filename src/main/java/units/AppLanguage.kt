package units

/**
 * The app languages as AppConfig.getLocale is asked for them: DEFAULT (null) leaves the choice to the app's own
 * locale (what AppConfig answers for any value).
 */
object AppLanguage {
    val DEFAULT: String? = null
}
