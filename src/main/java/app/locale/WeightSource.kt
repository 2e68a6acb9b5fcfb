package app.locale

/**
 * Where a weight or body measure was registered: in the app itself or synced from Health Connect
 * (Android) or HealthKit (iOS). key is the value stored with the record.
 */
enum class WeightSource(val key: String) {
    DRALETO("draleto"),
    HEALTH_CONNECT("healthConnect"),
    HEALTH_KIT("healthKit");

    /** The stored value; the same as key. */
    val value: String
        get() = key

    companion object {
        /** The source stored as key, DRALETO for an unknown or missing value. */
        fun fromKey(key: String?): WeightSource = entries.firstOrNull { it.key == key } ?: DRALETO
    }
}
