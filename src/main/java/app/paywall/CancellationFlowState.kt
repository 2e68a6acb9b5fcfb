package app.paywall

import app.paywall2.PaywallViewModel
import app.pricing.ProductPriceState
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's subscription ([PaywallViewModel.productState]) under the name the cancellation flow's
 * offer screen (ShowCancellationFlow) reads it by. The plan screens read another paywallState of
 * their own package (configurePlan's), so this one is the app.paywall package's.
 */
val PaywallViewModel.paywallState: StateFlow<ProductPriceState?>
    get() = productState
