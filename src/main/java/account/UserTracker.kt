package account

/**
 * The user tracker handed to PaywallViewModel's constructor; the paywall does not keep or call it.
 */
class UserTracker
