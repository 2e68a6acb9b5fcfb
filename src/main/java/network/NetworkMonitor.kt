package network

/**
 * The connectivity monitor handed to PaywallViewModel; kept by the paywall, not called.
 */
class NetworkMonitor
