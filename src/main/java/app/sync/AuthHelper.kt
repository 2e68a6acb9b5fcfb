package app.sync

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.RenevueDraletoApi
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PurchaseRequest
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.Timestamp
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import purchases.needsAcknowledgement
import purchases.querySubscriptionPurchases
import java.util.Date

/**
 * The helper the sign-in flows and the purchase steps are handed (EmailSignIn, FacebookSignIn,
 * GoogleSignUpHandler, PremiumManager, FetchExpirationDateUseCase, PurchaseReferralLogger): the
 * log service and the event logger PurchaseReferralLogger reads, the billing client and the user
 * document PremiumManager's premium sources are read from (subscriptions, coupon). The members the
 * suspension frames call hand on to Qonversion, Firebase Auth and the referral log.
 */
class AuthHelper(
    @JvmField val logServices: LogServices,
    @JvmField val draletoEventLogger: DraletoEventLogger,
    private val billingClient: BillingClient,
    private val userServices: UserServices,
    private val revenueApi: RenevueDraletoApi,
) {

    /**
     * Whether the coupon of the signed-in user still runs: the user document's "fechaFinCupon" is
     * later than now. An error when no one is signed in or the document can't be read.
     */
    suspend fun checkCouponPremium(): Response<Boolean> {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return Response.Error(Failure.DataNotFound())
        return when (val document = userServices.fetchUserDocument(uid)) {
            is Response.Success -> Response.Success((document.data.get("fechaFinCupon") as? Timestamp)?.toDate()?.after(Date()) == true)
            is Response.Error -> document
        }
    }

    /** The paid subscriptions the store reports for the user (none when the store can't be asked). */
    suspend fun getActiveSubscriptions(): Response<List<Purchase>> =
        Response.Success(billingClient.querySubscriptionPurchases().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })

    /** Ties the purchases to the signed-in user ([connect]). */
    suspend fun identifyUser() {
        connect()
    }

    /** The user's active premium entitlement (null when none is active). */
    suspend fun getPremiumEntitlement(): Response<QEntitlement?> = fetchEntitlement()

    /**
     * Ties the purchases to the signed-in Firebase user (Qonversion identify); false when no one is
     * signed in.
     */
    suspend fun connect(): Boolean {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return false
        Qonversion.getShared().identify(uid)
        return true
    }

    /** Whether the user holds an active entitlement (an error when the check fails). */
    suspend fun fetch(): Response<Boolean> = when (val entitlement = fetchEntitlement()) {
        is Response.Success -> Response.Success(entitlement.data != null)
        is Response.Error -> entitlement
    }

    /** Ties the purchases to the signed-in user again and answers the entitlement they give. */
    suspend fun restorePurchases(): Response<QEntitlement?> {
        connect()
        return fetchEntitlement()
    }

    /** A fresh ID token of the signed-in user (forced refresh); DataNotFound when no one is signed in. */
    suspend fun refreshSession(): Response<String> {
        val user = FirebaseAuth.getInstance().currentUser ?: return Response.Error(Failure.DataNotFound())
        return try {
            Response.Success(user.getIdToken(true).await().token ?: "")
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /**
     * Records a purchase made through a referral ([arguments]' referral code) with the referral
     * payment program: [params] and [extra] (purchase and user fields) go to it together.
     */
    suspend fun purchase(arguments: PurchaseArguments, params: Map<String, Any?>, extra: HashMap<String, Any?>?) {
        val fields = HashMap(params)
        if (extra != null) fields.putAll(extra)
        PurchaseReferralLogger(this, fields, arguments)()
    }

    /**
     * After a purchase of [productId] made with [arguments]: when a referral code brought the user,
     * the purchase goes to the referral payment program ([purchase]) with the user's name and mail.
     * Without a referral code nothing is recorded (false).
     */
    suspend fun handlePurchase(arguments: PurchaseArguments, productId: String): Response<Boolean> {
        val referralCode = arguments.referralCode ?: return Response.Success(false)
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return Response.Error(Failure.DataNotFound())
        val user = when (val document = userServices.fetchUserDocument(uid)) {
            is Response.Success -> document.data.toObject(User::class.java) ?: return Response.Error(Failure.DataNotFound())
            is Response.Error -> return document
        }
        purchase(
            arguments,
            mapOf("referralCode" to referralCode.code, "ownerUserID" to referralCode.ownerUserID, "userID" to uid, "productId" to productId),
            hashMapOf("name" to user.name, "email" to user.email)
        )
        return Response.Success(true)
    }

    /**
     * Acknowledges the store's paid subscriptions nobody acknowledged yet (the store refunds them
     * otherwise), each through [PurchaseAcknowledgeListener]; the first refusal is the answer.
     */
    suspend fun processPurchase(): Response<Boolean> {
        for (purchase in billingClient.querySubscriptionPurchases()) {
            if (!purchase.needsAcknowledgement) continue
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val acknowledged = suspendCancellableCoroutine { continuation ->
                billingClient.acknowledgePurchase(params, PurchaseAcknowledgeListener(continuation, purchase))
            }
            if (acknowledged is Response.Error) return acknowledged
        }
        return Response.Success(true)
    }

    /** Records the purchase [request] with the revenue host for the signed-in user (its ID token). */
    suspend fun requestPurchase(request: PurchaseRequest): Response<Boolean> {
        val user = FirebaseAuth.getInstance().currentUser ?: return Response.Error(Failure.DataNotFound())
        return try {
            val token = user.getIdToken(false).await().token ?: return Response.Error(Failure.DataNotFound())
            val response = revenueApi.postPurchase("Bearer $token", user.uid, request)
            if (response.isSuccessful) Response.Success(true) else Response.Error(Failure.ErrorWithMessage(response.message()), response.message())
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /**
     * Deletes the signed-in account: signs in again with [email] and [password] (Auth deletes only
     * after a recent sign-in), deletes the user's document, then the account.
     */
    suspend fun delete(email: String, password: String): Response<Boolean> {
        val user = FirebaseAuth.getInstance().currentUser ?: return Response.Error(Failure.DataNotFound())
        return try {
            user.reauthenticate(EmailAuthProvider.getCredential(email, password)).await()
            val deleted = userServices.deleteUserDocument(user.uid)
            if (deleted is Response.Error) return deleted
            user.delete().await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    companion object {
        /**
         * Ties the purchases to [userId] (the signed-in user when null) and answers the entitlement
         * they give; DataNotFound when there is no user.
         */
        @JvmStatic
        suspend fun resolveAuth(helper: AuthHelper, userId: String?): Response<QEntitlement?> {
            val uid = userId ?: FirebaseAuth.getInstance().currentUser?.uid ?: return Response.Error(Failure.DataNotFound())
            Qonversion.getShared().identify(uid)
            return helper.fetchEntitlement()
        }
    }
}
