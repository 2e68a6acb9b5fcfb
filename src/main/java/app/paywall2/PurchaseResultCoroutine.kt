/*
 * Verifies the view model's pending purchase and emits the outcome into a LiveData scope: the
 * verified data on success, and null on any other response.
 */
package app.paywall2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveDataScope
import com.android.billingclient.api.BillingClient
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

class PurchaseResultCoroutine(
    private val viewModel: PaywallViewModel,
    private val fragment: FragmentActivity,
    private val client: ProductBillingClient
) {
    suspend fun run(scope: LiveDataScope<Any?>) {
        val purchase = viewModel.purchase
        // With no pending purchase nothing is emitted at all; otherwise billingClient must already
        // be set, because the non-null assertion throws.
        if (purchase != null) {
            val billingClient: BillingClient = viewModel.billingClient!!
            val response = viewModel.purchaseRepository.verifyPurchase(fragment, purchase, client, billingClient)

            if (response is Response.Success) {
                val data = response.data
                scope.emit(data)
            } else {
                scope.emit(null)
            }
        }
    }
}
