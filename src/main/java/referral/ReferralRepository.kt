package referral

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import purchases.PurchaseRepository

/**
 * The products a user who came with a referral code may buy: the store offers of the paywall's
 * subscriptions that carry the [REFERRAL_TAG] offer tag. Prices and offers are the store's own;
 * without a referral code there is nothing to offer.
 */
class ReferralRepository(private val purchaseRepository: PurchaseRepository) {

    /** The referral offers for the paywall opened with arguments; source names the screen for the log. */
    suspend fun getReferralProducts(arguments: PurchaseArguments?, source: String): Response<List<ProductBillingClient>> {
        val referralCode = arguments?.referralCode
            ?: return Response.Error(IllegalStateException("No referral code"), "No referral code")
        val offers = purchaseRepository.queryProducts(fetchId = true).filter { product ->
            product.productDetails?.subscriptionOfferDetails
                ?.firstOrNull { it.offerToken == product.token }
                ?.offerTags?.contains(REFERRAL_TAG) == true
        }
        Log.d(TAG, "${offers.size} referral offers for $source ($referralCode)")
        return Response.Success(offers)
    }

    companion object {
        /** The store offer tag of the offers given to referred users. */
        const val REFERRAL_TAG = "referral"
        private const val TAG = "ReferralRepository"
    }
}
