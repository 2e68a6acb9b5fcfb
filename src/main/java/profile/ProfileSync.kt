package profile

/**
 * The profile sync handed to PaywallViewModel; kept by the paywall, not called.
 */
class ProfileSync
