package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.compose.compiled.runComposable
import app.paywall.PaywallRoutePage
import app.paywall.productLines
import app.paywall2.PaywallViewModel
import app.paywallui.PaywallUiState
import com.dalrivo.technologies.Draleto.R

/**
 * The compose paywall's checkout route (kind 1): the product the paywall sells and its purchase,
 * started from [fragment]'s activity through the PaywallViewModel in [viewModelRef] (the store's
 * answer reaches the view model; the billing stand-in answers unpaid), and the way back. The home
 * view model is kept as given.
 */
class CheckoutContent(
    private val fragment: Fragment,
    private val viewModelRef: kotlin.jvm.internal.A_2,
    private val homeViewModelRef: kotlin.jvm.internal.A_2,
    private val productsState: State<*>?,
    private val backStack: l5.g_2,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(route: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, (changed as Number).toInt()) {
            PaywallRoutePage(
                stringResource(R.string.paywall_route_main),
                productLines(productsState),
                listOf(
                    stringResource(R.string.paywall_route_buy) to { buy() },
                    stringResource(R.string.close) to { backStack.removeLastOrNull(); Unit },
                ),
            )
        }
        return Unit
    }

    private fun buy() {
        val viewModel = viewModelRef.d as PaywallViewModel? ?: return
        val product = (productsState?.value as PaywallUiState?)?.product ?: return
        val activity = fragment.activity ?: return
        viewModel.launchBillingFlow(activity, product)
    }
}
