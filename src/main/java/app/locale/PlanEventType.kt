package app.locale

/**
 * What opened the paywall (fragment argument "paywallComesFrom", launchPayWall's source): the
 * fasting screens, the shopping list, a completed day's offer, the coach's voice and text
 * messages, the AI meal planner, the special offers (the plan's banners, the onboarding's
 * end) and a coupon link. [value] is the source text the paywall launches carry.
 */
enum class PlanEventType(val value: String) {
    FASTINGS("FASTINGS"),
    SHOPPING_LIST("SHOPPING_LIST"),
    DAY_COMPLETED("DAY_COMPLETED"),
    TALLARIA_VOICE("TALLARIA_VOICE"),
    TALLARIA_TEXT("TALLARIA_TEXT"),
    DRALETO_GEASS("DRALETO_GEASS"),
    HEAVY_USER("HEAVY_USER"),
    WELCOME_BACK("WELCOME_BACK"),
    AFTER_ONBOARDING("AFTER_ONBOARDING"),
    REDEEM_CUPON("REDEEM_CUPON");

    companion object {
        /** The source whose [value] is [value] (the PAYWALL_COMES_FROM extra); null for any other text. */
        @JvmStatic
        fun fromString(value: String): PlanEventType? = entries.firstOrNull { it.value == value }
    }
}
