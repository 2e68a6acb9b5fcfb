package global

/**
 * The app event repository handed to PaywallViewModel; kept by the paywall, not called.
 */
class AppEventRepository
