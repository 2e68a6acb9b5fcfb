/*
 * Collects a PaywallProductsFlow built from the view model's mapper into a
 * ReferralCodeResponseCollector.
 */
package app.paywall2

import app.mapper.PaywallProductsFlow

// Flow collection
class ProductFlowCollector(private val viewModel: PaywallViewModel) {
    suspend fun collect() {
        PaywallProductsFlow(viewModel.paywallMapper)
            .collect(ReferralCodeResponseCollector(viewModel))
    }
}
