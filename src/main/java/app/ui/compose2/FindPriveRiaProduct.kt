/*
 * Starts a purchase of the product whose storeID is "family_plan". It does nothing if the view
 * model, its products value or that product is null.
 */
package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import kotlin.jvm.internal.Ref
import app.paywall2.PaywallViewModel

internal fun findPriveRiaProduct(
    profileViewModelRef: Ref.ObjectRef<PaywallViewModel?>,
    callback: androidx.activity.ComponentActivity?
) {
    val viewModel = profileViewModelRef.element ?: return
    // A non-null value that is not an ArrayList fails this cast.
    val productsList = viewModel.products?.value as ArrayList<*>? ?: return

    val priveRiaProduct = productsList.firstOrNull {
        (it as ProductBillingClient).storeID == "family_plan"
    } as ProductBillingClient?
    priveRiaProduct ?: return

    // A null callback throws at !! here.
    profileViewModelRef.element!!.purchaseProduct(callback!!, priveRiaProduct)
}
