package app.ui.compose2

import androidx.compose.runtime.MutableState
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * The premium plan screen's button (PremiumPlanContent, kind 7): the yearly offer ("P1Y_0") among
 * the loaded [products] is bought through the paywall's purchase flow from the screen's activity;
 * nothing happens while the products are not loaded or hold no yearly offer.
 */
class PlanButtonAction(
    private val params: ComposeParams,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    private val paywallViewModel: PaywallViewModel,
    private val products: MutableState<ArrayList<ProductBillingClient>?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val yearly = products.value?.find { it.storeID == "P1Y_0" } ?: return
        val activity = params.fragment?.activity ?: return
        paywallViewModel.purchaseProduct(activity, yearly)
    }
}
