package app.onboarding2

/**
 * Whether the user the onboarding runs for already pays (as the user's record says); the
 * plan loading screen skips the paywall then. Nothing here makes a user premium.
 */
class PaywallState(private val isPremium: Boolean) {
    fun isUserPremium(): Boolean = isPremium
}
