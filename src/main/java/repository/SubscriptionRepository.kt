package repository

import android.content.Context
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.holder.TaggedHolder
import app.sync.DraletoEventLogger
import app.sync.TemporaryDiscountRepository
import app.user.repository.TypedWrapper
import android.os.Build
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.MetadataPurchase
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PurchaseRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.RenevueDraletoApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AudienceServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import utils.FitiaUtils as DraletoUtils

/**
 * The user's subscription: Play Billing through [billingClient] (the local client answers
 * unpaid), the purchase records on the revenue host ([revenueApi]) and the temporary discounts
 * stored on the device ([discountRepository]). The constructor takes what
 * AppComponent.createSubscriptionService builds, in that order.
 */
class SubscriptionRepository(
    private val authSession: TypedWrapper,
    private val userServices: UserServices,
    private val logServices: LogServices,
    private val planSession: TypedWrapper,
    private val faqHolder: TaggedHolder,
    @JvmField val messageRepository: MessageRepository,
    private val preferences: AppPreferences,
    private val draletoUtils: DraletoUtils,
    private val audienceServices: AudienceServices,
    private val eventLogger: DraletoEventLogger,
    @JvmField val discountRepository: TemporaryDiscountRepository,
    @JvmField val billingClient: BillingClient,
    private val context: Context,
    private val fileExporter: PdfHelper,
    private val revenueApi: RenevueDraletoApi
) {

    /** Whether the billing service is connected; purchases can be asked only then. */
    val isBillingReady: Boolean
        get() = billingClient.isReady

    /**
     * Records a completed Play purchase with the revenue host (POST
     * /api/v1/users/{id}/purchases/play-store): its token, the subscription [key] (the store
     * product, else [productIdLocal], the plan the app offered), the analytics instance id and the
     * device's OS and app versions. The host checks the token with the store; the premium state
     * comes back from the host's subscription answer, nothing is granted here. [onPurchaseSuccess]
     * runs on the main thread once the host took the record. A purchase that is not in the
     * PURCHASED state (pending, unknown), no signed-in user or a refused request does nothing more.
     * A purchase made with a referral code in [offerArguments] (the paywall's arguments) is also
     * recorded with the referral payment program.
     */
    suspend fun processPurchaseWithCode(
        purchase: Purchase,
        key: String?,
        productIdLocal: String,
        offerArguments: PurchaseArguments?,
        onPurchaseSuccess: (() -> Unit)?
    ) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        try {
            val user = FirebaseAuth.getInstance().currentUser ?: return
            val token = user.getIdToken(false).await().token ?: return
            // the analytics id goes with the request when Play services' measurement answers; where Play
            // services is absent its task never completes, and the request goes without it
            val appInstanceId = try {
                withTimeoutOrNull(3_000) { FirebaseAnalytics.getInstance(context).appInstanceId.await() }
            } catch (e: Exception) {
                null
            }
            val request = PurchaseRequest(
                purchaseToken = purchase.purchaseToken,
                subscriptionId = key ?: productIdLocal,
                appInstanceId = appInstanceId ?: "",
                madid = null,
                metadata = MetadataPurchase(Build.VERSION.RELEASE ?: "", draletoUtils.appVersionName)
            )
            val response = revenueApi.postPurchase("Bearer $token", user.uid, request)
            if (response.isSuccessful) {
                val referralCode = offerArguments?.referralCode
                if (referralCode != null) {
                    logServices.setPurchaseReferralPaymentProgram(
                        hashMapOf<String, Any?>(
                            "referralCode" to referralCode.code,
                            "ownerUserID" to referralCode.ownerUserID,
                            "userID" to user.uid,
                            "productId" to (key ?: productIdLocal)
                        )
                    )
                }
                withContext(Dispatchers.Main) { onPurchaseSuccess?.invoke() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
