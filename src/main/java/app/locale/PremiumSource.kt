package app.locale

/**
 * Where the user's premium access comes from, as PremiumManager records it in the preferences
 * when it grants it: a coupon with an end date, a Play Billing subscription, a family plan or a
 * Qonversion entitlement. None (null) while the user is not premium.
 */
enum class PremiumSource {
    COUPON_DATE,
    BILLING,
    FAMILY_PLAN,
    QONVERSION,
}
