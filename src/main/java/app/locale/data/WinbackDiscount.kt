package app.locale.data

/**
 * The win-back offers the plan tab applies when it is opened from a win-back link
 * (PlanTab.WIN_BACK). code() is the temporary discount type stored in the TemporaryDiscount: the
 * cancellation and expiry offer types (10, 11, 13 to 17) the paywall maps to its discounted
 * products (annual 40% for 10, 11 and 15; monthly 50% for 13 and 17; the extended free trial for
 * 14; 30 free days for 16).
 */
enum class WinbackDiscount(private val value: Int) {
    CANCELLED_2_MONTHS_ANNUAL_40(10),
    CANCELLED_1_MONTH_ANNUAL_40(11),
    CANCELLED_1_WEEK_MONTHLY_50(13),
    EXPIRED_IMMEDIATE_FREE_7(14),
    EXPIRED_IMMEDIATE_FREE_3_MONTHS_ANNUAL_40(15),
    EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30(16),
    EXPIRED_IMMEDIATE_FREE_9_MONTHS_ANNUAL_50(17);

    fun code(): Int = value

    companion object {
        /**
         * Whether [type] (a temporary discount's type) is one of these offers, which the plan tab
         * opens in the app's own offer flow instead of the paywall.
         */
        @JvmStatic
        fun isInAppOfferType(type: Int): Boolean = entries.any { it.value == type }
    }
}
