package discounts

/**
 * The countdown of a temporary discount handed to PaywallViewModel; kept by the paywall, not called.
 */
class DiscountTimer
