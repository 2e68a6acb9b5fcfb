package app.paywall

/**
 * The offer a cancellation or expiry screen shows: the 40% annual discount, the 50% monthly
 * discount or the extended seven free days.
 */
enum class OfferType {
    FOURTY_PERCENT_ANUALL_DISCOUNT,
    MONTLY_DISCOUNT,
    SEVEN_DAYS_FREE_EXTENDED
}
