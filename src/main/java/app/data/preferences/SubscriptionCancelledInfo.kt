package app.data.preferences

import java.util.concurrent.TimeUnit

/**
 * What the store last said about a subscription that will not renew: cancelled by the user (it
 * runs until [expirationDate]) or held in the store's billing retry after a failed payment. Kept
 * in the preferences as JSON (AppPreferences.getSuscriptionCancelledInfo); the plan tab reports
 * the cancelled and billing-retry banners from it.
 */
data class SubscriptionCancelledInfo(
    /** "cancelled", "billing_retry" or "active". */
    val state: String = STATE_ACTIVE,
    /** When the paid period ends, in milliseconds; 0 when unknown. */
    val expirationDate: Long = 0L,
) {
    fun isSubscriptionCancelled(): Boolean = state == STATE_CANCELLED

    fun isInBillingRetry(): Boolean = state == STATE_BILLING_RETRY

    /** Whole days from now until [expirationDate] (0 once it passed); null when it is unknown. */
    fun getDaysLeft(): Long? {
        if (expirationDate <= 0L) return null
        val left = expirationDate - System.currentTimeMillis()
        return if (left <= 0L) 0L else TimeUnit.MILLISECONDS.toDays(left)
    }

    companion object {
        const val STATE_ACTIVE = "active"
        const val STATE_CANCELLED = "cancelled"
        const val STATE_BILLING_RETRY = "billing_retry"
    }
}

/**
 * Whether the Geass feature (meal photos read by the AI) is on for the user ([isEnabled]: the
 * remote parameter) or offered to all users ([isAvailable]: forced on), and whether its banner
 * was already shown once ([bannerDisplayed]).
 */
data class GeassStatusInfo(
    private val enabled: Boolean,
    private val available: Boolean,
    val bannerDisplayed: Boolean,
) {
    fun isEnabled(): Boolean = enabled

    fun isAvailable(): Boolean = available
}
