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
    DRALETO_GEASS("DRALETO_GEASS")
}
