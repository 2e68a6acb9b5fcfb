package app.locale

/**
 * The energy units a user can choose (metricPreferences.energyUnit): code and apiValue are the
 * stored value ("kcal", "kj", the values the screens compare with), label and displayName what the
 * settings list shows.
 */
enum class EnergyUnit(val code: String, val label: String) {
    KCAL("kcal", "kcal"),
    KJ("kj", "kJ");

    val apiValue: String
        get() = code

    val displayName: String
        get() = label
}
