package app.locale

/**
 * What opened the paywall (fragment argument "paywallComesFrom", launchPayWall's source): the
 * fasting screens, the shopping list, a completed day's offer, the coach's voice and text
 * messages and the AI meal planner. [value] is the source text the paywall launches carry.
 */
enum class PlanEventType(val value: String) {
    FASTINGS("FASTINGS"),
    SHOPPING_LIST("SHOPPING_LIST"),
    DAY_COMPLETED("DAY_COMPLETED"),
    TALLARIA_VOICE("TALLARIA_VOICE"),
    TALLARIA_TEXT("TALLARIA_TEXT"),
    DRALETO_GEASS("DRALETO_GEASS");

    companion object {
        /** The source whose [value] is [value] (the PAYWALL_COMES_FROM extra); null for any other text. */
        @JvmStatic
        fun fromString(value: String): PlanEventType? = entries.firstOrNull { it.value == value }
    }
}
