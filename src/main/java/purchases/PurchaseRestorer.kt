package purchases

/**
 * The purchase restorer handed to PaywallViewModel; kept by the paywall, not called.
 */
class PurchaseRestorer
