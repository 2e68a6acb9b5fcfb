package app.locale

/**
 * The special offer a paywall is opened with (intent extra "SPECIAL_OFFER"): the plan banners for
 * a returning user, a heavy user and a completed day.
 */
enum class SpecialOffer {
    COMEBACK,
    HEAVY_USER,
    DAY_COMPLETED
}
