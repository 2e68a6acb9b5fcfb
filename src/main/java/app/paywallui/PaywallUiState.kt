package app.paywallui

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * What the compose paywall (app.paywall.PaywallScreen) shows once the store answered: the product
 * it sells ([product], the yearly plan) or the reason the store's products could not be had
 * ([error]; the screen then shows its error dialog). Both are null before the store answered.
 */
data class PaywallUiState(
    val product: ProductBillingClient? = null,
    val error: Throwable? = null,
)
