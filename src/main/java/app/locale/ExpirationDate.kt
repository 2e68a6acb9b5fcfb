package app.locale

/**
 * The length units a user can choose (metricPreferences.lengthUnit): code and apiValue are the
 * stored value, label and displayName what the settings list shows.
 */
enum class ExpirationDate(val code: String, val label: String) {
    METRIC("metric", "cm"),
    IMPERIAL("imperial", "ft / in");

    val apiValue: String
        get() = code

    val displayName: String
        get() = label
}
