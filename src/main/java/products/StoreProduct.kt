package products

/**
 * The subscription products the paywall offers, by their store id (the id ProductBillingClient
 * carries as storeID, and the id the store is asked for).
 */
enum class StoreProduct(val id: String) {
    /** The promoted yearly plan. */
    STORE_ID_P12M_BASE_PROMO("P1Y_ab_testing"),
    STORE_ID_FAMILY_PLAN("family_plan"),
    STORE_ID_FAMILY_PLAN_FREE_TRIAL_OFFER("family_plan_free_trial"),
    STORE_ID_ONE_YEAR("P1Y_0"),
    STORE_ID_ONE_YEAR_FREE_TRIAL_OFFER("P1Y_free_trial_offer"),
    STORE_ID_ONE_YEAR_FREE_TRIAL("P1Y_free_trial"),
    /** The monthly plan every page keeps as its last choice. */
    STORE_ID_FALLBACK("P1M_free_trial")
}
