package remoteconfig

/**
 * The remote config repository handed to PaywallViewModel; kept by the paywall, not called.
 */
class RemoteConfigRepository
