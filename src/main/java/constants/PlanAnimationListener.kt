package constants

/**
 * The subscription plans, in the order SharedHelpers.storeIdForPlan maps them to store ids by
 * ordinal (so the order of the entries must not change): old monthly, 3/6/12-month base, 3/6-month
 * intro, 12-month promo, their second variants, the alternate plan, the yearly free-trial offers and
 * the family plan.
 */
enum class PlanAnimationListener {
    MONTHLY_OLD,
    QUARTERLY,
    SEMIANNUAL,
    ANNUAL,
    QUARTERLY_INTRO,
    SEMIANNUAL_INTRO,
    ANNUAL_PROMO,
    SEMIANNUAL_INTRO_2,
    ANNUAL_PROMO_2,
    ALTERNATE,
    ANNUAL_FREE_TRIAL_OFFER,
    ANNUAL_FREE_TRIAL_OFFER_2,
    ANNUAL_PROMO_3,
    FAMILY,
}
