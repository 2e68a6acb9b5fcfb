package app.priveria.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.paywall2.PriveRiaSheetActions
import app.paywall2.PriveRiaSource
import app.products.ProductSelectionHandler
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them, and no caller shows what they draw: they draw nothing (reading).
object PriveRiaComposables {
    /** The family plan's sheet (kind 13). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PriveRiaSheet(
        fragment: Fragment, method: PriveRiaMethod, source: PriveRiaSource, first: PriveRiaSheetActions,
        second: PriveRiaSheetActions, composer: Composer, changed: Int,
    ) {
    }
}

// ComposeContentLambda names this holder PaywallComposablesKt, the JVM name of PaywallComposables.kt, so it
// imports it under that name.
object PlanOptionsComposables {
    /** The paywall's plan options (kind 15). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PlanOptions(
        billingClient: ProductBillingClient, products: List<*>, isEnabled: Boolean, modifier: Modifier,
        handler: ProductSelectionHandler, composer: Composer, changed: Int,
    ) {
    }
}
