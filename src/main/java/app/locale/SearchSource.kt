package app.locale

/**
 * Which tab the log-food sheet opens on, by the value the sheet stores as the last action
 * (AppPreferences' last action database): the "for you" foods, the food database search, the
 * barcode scanner, text logging (Tallaria) or voice logging.
 */
enum class SearchSource(val value: String) {
    FOR_YOU("log_foods"),
    SEARCH_DATABASE("search_database"),
    SCANNER("scanner"),
    TALLARIA("tallaria"),
    TALLARIA_VOICE("tallaria_voice");

    companion object {
        /** The source stored as value; "build_meal" opens the "for you" tab; null for anything else. */
        @JvmStatic
        fun fromValue(value: String?): SearchSource? = when (value) {
            "build_meal" -> FOR_YOU
            else -> values().firstOrNull { it.value == value }
        }
    }
}
