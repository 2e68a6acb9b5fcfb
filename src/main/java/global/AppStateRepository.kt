package global

/**
 * The app state repository handed to PaywallViewModel; kept by the paywall, not called.
 */
class AppStateRepository
