package app.billing

/**
 * The paywall's page, which decides the yearly and monthly products it offers
 * (PaywallUIState.fetchProductsYearlyByState): FIRST the promoted yearly plan, SECOND the yearly
 * free-trial offer, THIRD the yearly free trial, FOURTH the plain yearly plan.
 */
enum class PaywallState {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}

/** The name PaywallUIState reads the pages under. */
typealias PaywallStateKind = PaywallState
