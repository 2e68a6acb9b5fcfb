package subscription

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.tasks.await
import network.NetworkClient

/**
 * Redeems a code (coupon, referral or influencer code, by type) through the app's Cloud Function
 * [FUNCTION]. The function decides what the code gives and records it on the user's account;
 * nothing is granted here. Success carries the function's answer.
 */
class SubscriptionCodeRedeemer(private val network: NetworkClient) {

    suspend fun redeem(type: Int, code: String, source: String?): Response<Any?> =
        try {
            val data = hashMapOf<String, Any?>("type" to type, "code" to code, "source" to source)
            val result = network.getHttpsCallable(FUNCTION).call(data).await()
            Response.Success(result.getData())
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }

    companion object {
        const val FUNCTION = "redeemCode"
    }
}
