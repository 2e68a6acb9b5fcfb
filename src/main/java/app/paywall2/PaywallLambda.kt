package app.paywall2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the store's products and the user's subscription product again (after
 * [PaywallViewModel.resetProductPrices], ResetStateCoroutine) and hands the product's price state to
 * [onLoaded].
 */
class PaywallLambda(
    private val viewModel: PaywallViewModel,
    private val onLoaded: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchProducts()
        viewModel.loadProductState()
        onLoaded(viewModel.productState.value)
    }
}
