/*
 * When the price state requests a reset, rebuilds the navigation stack with the paywall screen as
 * its only entry. Then, whatever the reset flag, it reloads product prices on the paywall view
 * model and refreshes the dialog view model. Loaded prices reach the UI through a callback that
 * writes them into a shared Compose state.
 */
package app.paywall

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import priveria.coroutines.PriveRiaViewModel
import app.paywall2.PaywallLambda
import app.paywall2.PaywallViewModel
import app.pricing.ProductPriceState
import app.state.Backstack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

private class ResetStateCoroutine(
    private val state: MutableState<ProductPriceState?>?,
    private val backstack: Backstack<Any?>,
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel?>,
    private val dialogRef: Ref.ObjectRef<PriveRiaViewModel?>,
    private val callback: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null state or null value counts as no reset.
        val shouldReset = state?.value?.resetRequested == true

        if (shouldReset) {
            // Clearing before the push leaves the paywall as the sole entry.
            backstack.clear()
            backstack.push(PaywallScreen)
        }

        viewModelRef.element?.let { vm ->
            val onPricesLoaded: (Any?) -> Unit = { prices -> callback.value = prices }
            // Prices are reset before the load is launched, so the callback state is refilled by
            // this load.
            vm.resetProductPrices()
            // Launched in the view model's scope on the IO dispatcher, so the load continues after
            // this block returns and is cancelled when the view model is cleared.
            vm.viewModelScope.launch(
                Dispatchers.IO,
                block = PaywallLambda(vm, onPricesLoaded, null),
            )
        }

        dialogRef.element?.refresh()
    }
}
