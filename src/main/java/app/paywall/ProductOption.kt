package app.paywall

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * One plan offered on the change-subscription list: the store product and whether it is the plan
 * the user has now ([isCurrent]). Choosing the current option again does nothing.
 */
data class ProductOption(
    val product: ProductBillingClient,
    val isCurrent: Boolean
)
