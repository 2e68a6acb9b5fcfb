package app.paywall

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.dialogs2.SpinnerFragment
import app.paywall2.PaywallViewModel
import app.pricing.ProductPriceState
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them, and no caller shows what they draw: they draw nothing (reading).
object PaywallComposables {
    /** The paywall screen (kind 1). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PaywallScreen(
        fragment: Fragment, viewModel: PaywallViewModel, homeViewModel: HomeViewModel, prices: ProductPriceState,
        onClose: () -> Unit, composer: Composer, changed: Int,
    ) {
    }

    /** The manage-subscription sheet's available plans (ScreenContentLambda2 kind 1): each plan's price, and a close row. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SubscriptionPlansSheet(
        fragment: Fragment, viewModel: PaywallViewModel, route: ManageSubscriptionAvailablePlans,
        prices: app.paywall.state.PlanPricesUiState?, onBack: () -> Unit, composer: Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        androidx.compose.foundation.layout.Column {
            prices?.prices?.forEach { (plan, price) -> androidx.compose.material3.Text("$plan  $price") }
            androidx.compose.material3.TextButton(onClick = onBack) { androidx.compose.material3.Text(fragment.getString(android.R.string.cancel)) }
        }
    }
}

object PaywallSheetComposables {
    /** The paywall sheet (kind 14). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PaywallSheet(
        viewModel: PaywallViewModel, fragment: Fragment, spinner: SpinnerFragment, onClose: () -> Unit,
        analytics: DraletoEventLogger, composer: Composer, changed: Int,
    ) {
    }
}
