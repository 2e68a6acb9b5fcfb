package app.priveria.ui

import app.paywall2.PaywallViewModel

/**
 * The paywall's plan choice (StringActionLambda): the store id of the plan the user picked (e.g.
 * "P1M_free_trial") becomes the selected product of the paywall state; buying it is the purchase
 * button's work, and whether the user gets premium is the store's answer.
 */
class PaywallActions(private val viewModel: PaywallViewModel) {
    fun handleAction(storeId: String) {
        viewModel.setProductSelected(storeId)
    }
}
