package app.sync

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.google.firebase.auth.FirebaseAuth
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import kotlinx.coroutines.tasks.await

/**
 * The helper the sign-in flows and the purchase steps are handed (EmailSignIn, FacebookSignIn,
 * GoogleSignUpHandler, PremiumManager, FetchExpirationDateUseCase, PurchaseReferralLogger). Only
 * what PurchaseReferralLogger reads is written: the log service and the event logger. The
 * billing members PremiumManager and FetchExpirationDateUseCase call (coupon, subscriptions)
 * are not: billing stays unpaid and nothing tells their answers. The members the suspension frames
 * call hand on to Qonversion, Firebase Auth and the referral log.
 */
class AuthHelper(
    @JvmField val logServices: LogServices,
    @JvmField val draletoEventLogger: DraletoEventLogger,
) {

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
}
