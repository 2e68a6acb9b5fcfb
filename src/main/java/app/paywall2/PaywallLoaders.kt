package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ReferraPayouts
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import discounts.DiscountRepository
import documents.DataSnapshot
import kotlinx.coroutines.tasks.await
import purchases.PurchaseRepository
import referral.ReferralRepository

/** The store's products for the paywall (LiveDataFlowEmitter emits them). */
suspend fun PurchaseRepository.load(): List<ProductBillingClient> = queryProducts(false)

/**
 * The coupon stored for the signed-in user (the temporary discount, a win-back offer) as a response:
 * Success with it, DataNotFound when none is stored (LiveDataAltFlowEmitter, ResponseLoader).
 */
suspend fun DiscountRepository.load(): Response<TemporaryDiscount> =
    getTemporaryDiscount()?.let { Response.Success(it) } ?: Response.Error(Failure.DataNotFound())

/**
 * The referral payouts of the signed-in user, stored in the "ReferralPayouts" collection under the
 * user's id (field userID); a document that does not decode is null in the list.
 */
suspend fun ReferralRepository.fetchPayouts(): Response<List<ReferraPayouts?>> =
    try {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: throw IllegalStateException("no signed-in user")
        val documents = FirebaseFirestore.getInstance().collection("ReferralPayouts")
            .whereEqualTo("userID", uid).get().await().documents
        Response.Success(documents.map { ReferraPayouts.fetchReferralPayoutFromDocuemntSnapshot(DataSnapshot(it)) })
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
