package account

/**
 * The user's settings store handed to PaywallViewModel; kept by the paywall, not called.
 */
class UserSettingsStore
