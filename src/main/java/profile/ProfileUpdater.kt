package profile

/**
 * The profile updater handed to PaywallViewModel; kept by the paywall, not called.
 */
class ProfileUpdater
