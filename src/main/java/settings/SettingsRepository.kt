package settings

/**
 * The settings repository handed to PaywallViewModel; kept by the paywall, not called.
 */
class SettingsRepository
