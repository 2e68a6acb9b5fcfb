package app.data.preferences

import java.util.Date

/**
 * The user's subscription as the memberships host last reported it (PaywallViewModel.loadSubscription):
 * whether it is a free trial, whether it gives premium now and when its paid period ends (null when
 * unknown). Kept in the preferences as JSON (AppPreferences.getSubscriptionInfo); the discount offer
 * card shows the end date from it.
 */
data class SubscriptionInfo(
    val isFreeTrial: Boolean = false,
    val isPremium: Boolean = false,
    val expirationDate: Date? = null,
)
