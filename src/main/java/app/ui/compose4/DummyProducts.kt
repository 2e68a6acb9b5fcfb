package app.ui.compose4

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/** The sample products (ProductBillingClient.dummyProductList), as the offer card falls back to them. */
fun ProductBillingClient.Companion.getDummyProductList(): List<ProductBillingClient> = ProductBillingClient.dummyProductList
