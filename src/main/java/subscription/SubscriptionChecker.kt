package subscription

/**
 * The subscription checker handed to PaywallViewModel's constructor; not kept or called there.
 */
class SubscriptionChecker
