package offers

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.SubscriptionPurchaseLineItem

/**
 * Whether this line item was bought with a free-trial offer: its offer id or one of the offer's
 * tags names a free trial ("premium-1-year-free-trial", "premium-1-year-offer-free-trial", a
 * "free-trial" tag). It only classifies the purchase; it grants nothing.
 */
fun SubscriptionPurchaseLineItem.isFreeTrialOffer(): Boolean {
    val details = offerDetails ?: return false
    return details.offerId?.contains("free-trial", ignoreCase = true) == true ||
        details.offerTags?.any { it.contains("free-trial", ignoreCase = true) } == true
}
