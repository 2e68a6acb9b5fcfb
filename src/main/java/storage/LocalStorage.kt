package storage

/**
 * The local storage handed to PaywallViewModel; kept by the paywall, not called.
 */
class LocalStorage
