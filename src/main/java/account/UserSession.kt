package account

/**
 * The account session handed to PaywallViewModel; kept by the paywall, not called.
 */
class UserSession
