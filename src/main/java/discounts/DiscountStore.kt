package discounts

/**
 * The discount store handed to PaywallViewModel; kept by the paywall, not called (the discounts themselves go through DiscountRepository).
 */
class DiscountStore
