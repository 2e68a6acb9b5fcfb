package app.paywall2

import app.billing.PaywallState
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import products.StoreProduct

/**
 * What PaywallViewModel.initPaywall shows: the page, the product selected at first and the order
 * of the products on the page.
 */
data class PaywallProductPlan(
    val page: PaywallState,
    val defaultProduct: StoreProduct,
    val productOrder: List<StoreProduct>
)

/** The product's store id, in the getter form initPaywall matches products with. */
fun ProductBillingClient.getStoreID(): String = storeID
