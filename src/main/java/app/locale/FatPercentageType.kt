package app.locale

/**
 * How the check-in's body fat is entered: typed as a percentage ([DIRECT], spinner position 0) or
 * calculated from the neck, waist and hip circumferences ([FORMULA], position 1), or synced from
 * Health Connect or HealthKit; a body measure stores the ordinal ([id]) as its fatPercentageType.
 */
enum class FatPercentageType {
    DIRECT,
    FORMULA,
    HEALTH_CONNECT,
    HEALTH_KIT;

    val id: Int
        get() = ordinal
}
