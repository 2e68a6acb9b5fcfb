package purchases

/**
 * The purchase acknowledger handed to PaywallViewModel; kept by the paywall, not called (PurchaseRepository acknowledges the purchases it is told about).
 */
class PurchaseAcknowledger
