package offers

/**
 * The offer the special-offer paywall (app.paywall.PaywallScreen) shows: the user's current
 * subscription with its store product and the store that sells it (the free-trial button shows
 * only for "PlayStore"), the same state the cancel flow reads (app.pricing.ProductPriceState).
 */
typealias PaywallOffer = app.pricing.ProductPriceState
