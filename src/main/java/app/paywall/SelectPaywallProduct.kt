package app.paywall

import androidx.activity.ComponentActivity
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * The paywall's buy button for a store product (DispatchAction 2, on the main dispatcher): [product]
 * becomes the selected one and the store's purchase flow starts for its billing product (the one
 * with the same store id; none loaded, nothing to buy). A missing view model does nothing.
 * [completion] is the continuation slot the decompiled callers fill with null.
 */
class SelectPaywallProduct(
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel?>,
    private val activity: ComponentActivity,
    private val product: PaywallProductUiState,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModelRef.element ?: return
        viewModel.uiState.update { it.copy(productSelected = product.storeID) }
        val billingProduct = viewModel.uiState.value.productsBillingClient.firstOrNull { it.storeID == product.storeID }
            ?: return
        viewModel.purchaseProduct(activity, billingProduct)
    }
}
