package profile

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * Told the store products once PurchaseRepository.fetchProducts has loaded them (an empty list
 * when the store offers none or can't be reached). Called on the IO dispatcher.
 */
fun interface LoadCallback {
    fun onLoaded(products: List<ProductBillingClient>)
}
