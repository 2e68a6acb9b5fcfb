package membership

import java.util.Date

/**
 * The user's store subscription as the paywall shows it: the subscribed product, when it was
 * bought, whether it renews, and when the period paid for ends (null when the product's period
 * is not known). Built by SubscriptionRepository.getMembershipInfo from a real store purchase.
 */
data class MembershipInfo(
    val productId: String,
    val purchaseDate: Date,
    val autoRenewing: Boolean,
    val expirationDate: Date?
)
