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
    FOURTH;

    /**
     * The pages under the names the paywall's main button reads them by (DeferredAction kind 1):
     * trial is the yearly free-trial page (its button starts the trial), selection the page where
     * the user picks a plan (the promoted yearly plan beside the monthly trial), standard the plain
     * yearly plan. A reading of the pages' products; no caller spells the pairing out.
     */
    companion object {
        @JvmField
        val trial = THIRD

        @JvmField
        val selection = FIRST

        @JvmField
        val standard = FOURTH
    }
}

/** The name PaywallUIState reads the pages under. */
typealias PaywallStateKind = PaywallState
