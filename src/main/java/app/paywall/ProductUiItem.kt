package app.paywall

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * One plan row of the change-plan paywall (renderProductCard, ItemRenderer kind 1,
 * PlanPagerFunction mode 0): the store product and whether it is the user's current plan.
 */
data class ProductUiItem(val product: ProductBillingClient, val isSelected: Boolean)

/** The plan row under the name the minifier left for it in the paywall's composables. */
typealias ChartLayout = ProductUiItem
