package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/** How loading the store products of a paywall screen goes ([PaywallViewModel.fetchProducts]). */
sealed class SubscriptionState {
    object LOADING : SubscriptionState()

    /** The products the store offers (at least one). */
    data class SUCCESS(val products: List<ProductBillingClient>) : SubscriptionState()

    /** The store offered nothing or could not be asked. */
    data class ERROR(val failure: Throwable) : SubscriptionState()
}
