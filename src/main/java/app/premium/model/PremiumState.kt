package app.premium.model

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * What the premium sheet (ReactivePremiumSheet) shows: whether the signed-in user is premium and the
 * store's plans (PaywallViewModel.loadProducts), null while they are still asked for.
 */
data class PremiumState(
    val isPremium: Boolean = false,
    val products: List<ProductBillingClient>? = null,
)
