package sections

/**
 * The tabs of the log-items sheet (LogItemBottomSheet), each with the key under which the sheet
 * stores the last one used ("lastActionNavbar" / "lastActionDatabaseNavbar" in the preferences).
 */
enum class LogSection(val key: String) {
    TALLARIA("log_foods"),
    FOR_YOU("build_meal"),
    SEARCH_DATABASE("search_database"),
    SCANNER("scanner"),
    TALLARIA_VOICE("tallaria_voice");

    companion object {
        /** The section stored under key, or null for an unknown key. */
        fun fromKey(key: String?): LogSection? = entries.firstOrNull { it.key == key }
    }
}
