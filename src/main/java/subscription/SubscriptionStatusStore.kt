package subscription

/**
 * The subscription status store handed to PaywallViewModel; kept by the paywall, not called.
 */
class SubscriptionStatusStore
