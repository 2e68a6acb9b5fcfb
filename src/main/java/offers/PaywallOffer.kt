package offers

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * An offer the special-offer paywall shows: the store product it sells ([product], null until the
 * store answered) and the name of the store that sells it ([store]; the free-trial button shows
 * only for "PlayStore").
 */
data class PaywallOffer(
    val product: ProductBillingClient? = null,
    val store: String? = null,
)
