package app.pricing

import android.content.Context
import app.paywall.OfferType
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * The user's current subscription as the paywall and the manage-subscription screens show it: the
 * store product ([product]), the store it was bought in ([store]: "AppStore" for the App Store, else
 * Play), whether the user already took the extended free days ([cancelSubscription]) and whether the
 * flow is to start again from the paywall ([resetRequested]).
 */
data class ProductPriceState(
    val product: ProductBillingClient? = null,
    val store: String? = null,
    val cancelSubscription: Boolean? = null,
    val resetRequested: Boolean = false,
) {
    /**
     * The retention offer the cancel flow shows for [product]: none without a product or once an
     * offer was taken (the product is a discount offer, or the extended free days were given); a
     * free trial gets the extended seven free days, a monthly plan the monthly discount, any other
     * plan the annual discount.
     */
    fun fetchOfferType(context: Context): OfferType? {
        val current = product?.fetchPaywallProductUiState(context) ?: return null
        return when {
            current.isCancelSubscription(cancelSubscription == true) -> null
            current.isFreeTrial() -> OfferType.SEVEN_DAYS_FREE_EXTENDED
            current.isMonthSubscription() -> OfferType.MONTLY_DISCOUNT
            else -> OfferType.FOURTY_PERCENT_ANUALL_DISCOUNT
        }
    }
}
