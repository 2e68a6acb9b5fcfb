package app.paywall.state

/** The subscription sheet's shown prices, one formatted price for each plan id. */
data class PlanPricesUiState(val prices: Map<String, String> = emptyMap())
