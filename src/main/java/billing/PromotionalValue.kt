package billing

/**
 * A promotion the paywall state can carry (PaywallUIState.promotionalValue); only stored and passed along.
 */
class PromotionalValue
