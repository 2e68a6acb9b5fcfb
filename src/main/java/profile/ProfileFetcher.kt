package profile

/**
 * The profile fetcher handed to PaywallViewModel; kept by the paywall, not called.
 */
class ProfileFetcher
