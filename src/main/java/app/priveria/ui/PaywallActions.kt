package app.priveria.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import app.paywall2.PaywallViewModel

/**
 * The paywall's actions, as its buttons and plan rows call them: the plan choice
 * (StringActionLambda: the store id of the plan the user picked, e.g. "P1M_free_trial", becomes the
 * selected product of the paywall state), the main button and the free-trial button. Buying goes
 * through the store (PaywallViewModel.purchaseProduct); whether the user gets premium is the
 * store's answer.
 */
class PaywallActions(private val viewModel: PaywallViewModel) {

    /** The screen the paywall is shown in (a fragment or an activity); set by that screen. */
    var host: Any? = null

    fun handleAction(storeId: String) {
        viewModel.setProductSelected(storeId)
    }

    /** handleAction under its minified name, as ActionForwardLambda (the plan rows' text callback) calls it. */
    fun p(storeId: String) = handleAction(storeId)

    /** The main button: buys the selected plan. Nothing happens before the store's products load. */
    fun onPrimaryAction() {
        val activity = (host as? Fragment)?.activity ?: host as? Activity ?: return
        val selected = viewModel.getSelectedProduct() ?: return
        val product = viewModel.paywallUiState.value.productsBillingClient.firstOrNull { it.storeID == selected }
            ?: return
        viewModel.saveCode(product.storeID)
        viewModel.setLoading(true)
        viewModel.purchaseProduct(activity, product)
    }

    /** The button of a paywall without a trial step: buys the selected plan. */
    fun onDefaultAction() = onPrimaryAction()

    /** The trial step's button: selects the yearly plan of the paywall's state (its trial) and buys it. */
    fun onTrialSelected() {
        viewModel.paywallUiState.value.fetchProductsYearlyByState()?.let { handleAction(it.storeID) }
        onPrimaryAction()
    }
}
