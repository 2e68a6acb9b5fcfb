package app.locale

/**
 * The mass and volume units a user can choose: code and apiValue are the stored value of
 * metricPreferences.massVolumeUnit, label and displayName what the settings list shows.
 */
enum class MassVolumeUnit(val code: String, val label: String) {
    METRIC("metric", "kg / g / ml"),
    IMPERIAL("imperial", "lb / oz / fl oz");

    val apiValue: String
        get() = code

    val displayName: String
        get() = label
}
