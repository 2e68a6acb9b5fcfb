package subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PriveRiaApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaSubscriptionResponse
import com.google.firebase.auth.FirebaseAuth
import family.authorizationHeader
import membership.MembershipInfo
import purchases.querySubscriptionPurchases
import java.time.Period
import java.util.Calendar
import java.util.Date

/**
 * The user's subscription as the paywall shows it. The status is what the memberships host says
 * (GET /api/v1/users/{id}/subscription: premium through a family plan, family owner, family id),
 * kept in memory after the first answer. The membership is the store subscription the billing
 * client reports as paid. Neither is decided here: no answer means no subscription.
 */
class SubscriptionRepository(
    private val billingClient: BillingClient,
    private val api: PriveRiaApi,
    private val auth: FirebaseAuth
) {
    @Volatile
    private var cachedStatus: PriveRiaSubscriptionResponse? = null

    /**
     * The subscription status of the signed-in user. The answer kept from an earlier call is
     * given back when useCache is set and refresh is not.
     */
    suspend fun getSubscriptionStatus(refresh: Boolean, useCache: Boolean): Response<PriveRiaSubscriptionResponse> {
        val cached = cachedStatus
        if (cached != null && useCache && !refresh) return Response.Success(cached)
        val user = auth.currentUser
            ?: return Response.Error(IllegalStateException("Nobody is signed in"), "Nobody is signed in")
        return try {
            val response = api.fetchSubscription(auth.authorizationHeader(), user.uid)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                cachedStatus = body
                Response.Success(body)
            } else {
                Response.Error(IllegalStateException("HTTP ${response.code()}"), response.message())
            }
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** Asks the host again and keeps the new answer. */
    suspend fun refresh(): Response<PriveRiaSubscriptionResponse> =
        getSubscriptionStatus(refresh = true, useCache = false)

    /**
     * The paid store subscription, or null when the store reports none. The end of the period is
     * the purchase time plus the period the product id names ("P1Y_...", "P3M_..."), null for
     * other ids.
     */
    suspend fun getMembershipInfo(): MembershipInfo? {
        val purchase = billingClient.querySubscriptionPurchases()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .maxByOrNull { it.purchaseTime }
            ?: return null
        val productId = purchase.products.firstOrNull() ?: return null
        val purchaseDate = Date(purchase.purchaseTime)
        return MembershipInfo(productId, purchaseDate, purchase.isAutoRenewing, periodEnd(productId, purchaseDate))
    }

    private fun periodEnd(productId: String, start: Date): Date? {
        val period = try {
            Period.parse(productId.substringBefore('_'))
        } catch (e: Exception) {
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = start
        calendar.add(Calendar.YEAR, period.years)
        calendar.add(Calendar.MONTH, period.months)
        calendar.add(Calendar.DAY_OF_MONTH, period.days)
        return calendar.time
    }
}
