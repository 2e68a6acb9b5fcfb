package app.model

/**
 * How active the user is, as stored in exercisePreferences.phyisicalActivityLevel (-1 when the
 * activity comes from a health app instead).
 */
enum class ActivityLevel(val level: Int) {
    FROM_HEALTH_APP(-1),
    SEDENTARY(0),
    LIGHT(1),
    MODERATE(2),
    ACTIVE(3),
    VERY_ACTIVE(4);

    companion object {
        fun fromLevel(level: Int): ActivityLevel? = entries.firstOrNull { it.level == level }
    }
}
