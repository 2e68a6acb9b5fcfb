package app.locale

/**
 * The subscription products the paywalls and offers sell. [storeId] is the id a product is known
 * by in the app (the Play base plan or offer id, or the product id for the older products),
 * [productId] the Play product that holds it, [months] the length of one period and [storeName]
 * the name the purchase is registered under.
 *
 * The ids named elsewhere in the tree ("draleto_premium_12", "P1Y_0", "P1Y_ab_testing",
 * "family_premium_12", ...) are used as given; the offer ids of the discount and trial entries
 * follow the same naming (period, then the offer).
 */
enum class DiscountConstants(
    val storeId: String,
    val productId: String,
    val months: Int,
    val storeName: String
) {
    STORE_ID_DEFAULT("P1Y_0", "draleto_premium_12", 12, "annual"),
    STORE_ID_ONE_MONTH("P1M_0", "draleto_premium_01", 1, "monthly"),
    STORE_ID_ONE_YEAR("P1Y_0", "draleto_premium_12", 12, "annual"),
    STORE_ID_ONE_YEAR_2("P1Y_ab_testing_2", "draleto_premium_12", 12, "annual_ab_testing_2"),
    STORE_ID_ONE_YEAR_FOURTY_PERCENT_OFFER("P1Y_fourty_percent_offer", "draleto_premium_12", 12, "annual40"),
    STORE_ID_ONE_MONTH_FIFTY_PERCENT_OFFER("P1M_fifty_percent_offer", "draleto_premium_01", 1, "monthly50"),
    STORE_ID_ONE_YEAR_7_DAYS_FREE("P1Y_7_days_free", "draleto_premium_12", 12, "free7"),
    STORE_ID_ONE_YEAR_30_DAYS_FREE("P1Y_30_days_free", "draleto_premium_12", 12, "free30"),
    STORE_ID_ONE_YEAR_FREE_TRIAL("P1Y_free_trial", "draleto_premium_12", 12, "annual_free_trial"),
    STORE_ID_ONE_YEAR_FREE_TRIAL_OFFER("P1Y_free_trial_offer", "draleto_premium_12", 12, "annual_free_trial_offer"),
    STORE_ID_P1M_OLD("draleto_premium_01", "draleto_premium_01", 1, "draleto_premium_01"),
    STORE_ID_P3M_BASE("draleto_premium_03", "draleto_premium_03", 3, "draleto_premium_03"),
    STORE_ID_P6M_BASE("draleto_premium_06", "draleto_premium_06", 6, "draleto_premium_06"),
    STORE_ID_P12M_BASE("draleto_premium_12", "draleto_premium_12", 12, "draleto_premium_12"),
    STORE_ID_P3M_INTRO("draleto_premium_03_intro", "draleto_premium_03", 3, "draleto_premium_03_intro"),
    STORE_ID_P6M_INTRO("draleto_premium_06_intro", "draleto_premium_06", 6, "draleto_premium_06_intro"),
    STORE_ID_P12M_INTRO_NEW("draleto_premium_12_intro", "draleto_premium_12", 12, "draleto_premium_12_intro"),
    STORE_ID_P12M_BASE_PROMO("draleto_premium_12_promo", "draleto_premium_12", 12, "draleto_premium_12_promo"),
    STORE_ID_ALTERNATE("fit_plus_012", "fit_plus_012", 12, "fit_plus_012"),
    STORE_ID_FAMILY_PLAN("family_plan", "family_premium_12", 12, "family_premium_12"),
    STORE_ID_FAMILY_PLAN_FREE_TRIAL_OFFER("family_plan_free_trial", "family_premium_12", 12, "family-premium-12-free-trial");

    /** The same id as [storeId], under the name the product screens compare with. */
    val id: String get() = storeId

    fun storeId(): String = storeId

    fun productId(): String = productId

    companion object {
        /** The annual base plan of the paywall A/B test. */
        const val annualAbTesting: String = "P1Y_ab_testing"

        /** Temporary discount types that have an offer card (the cancellation and expiry offers). */
        @JvmStatic
        fun isSupportedId(id: Int): Boolean = id in listOf(10, 11, 13, 14, 15, 16, 17)

        /** The registered name of storeID; an unknown id gives the first entry's name. */
        @JvmStatic
        fun resolveStoreName(storeID: String): String =
            entries.firstOrNull { it.storeId == storeID }?.storeName ?: entries.first().storeName
    }
}
