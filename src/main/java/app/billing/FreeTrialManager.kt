/*
 * Keeps one subscription purchase snapshot and derives trial and state flags from it.
 * updateSubscription is the only method that writes the purchase data. It copies the state string
 * and picks lastProductId, preferring a line item that carries one of two free trial offer ids. It
 * then sets the trial flags and stores the purchase last. The getters recompute on each read, and
 * the AB testing checks measure a 24 hour window from abTestingStartTime against
 * BundleFactory.now().
 */
package app.billing

import android.util.Log

import app.priveria.ui.BundleFactory
import app.util.dates.AppUtils

import com.google.android.gms.internal.mlkit_common.ComparisonUtils
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.SubscriptionPurchaseV2

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import offers.isFreeTrialOffer

class FreeTrialManager : Serializable {

    var subscriptionPurchase: SubscriptionPurchaseV2? = null
    /**
     * Returns null when there is no expiry or when wholeDaysBetween throws. The expiry date goes
     * in as the first argument and the current time as the second.
     */
    val daysUntilExpiry: Int?
        get() {
            try {
                if (expiryTime == null) return null

                val differenceInDays = AppUtils.wholeDaysBetween(Date(expiryTime!!.time), Date())
                println("DAYS DIFFERENCES $differenceInDays")
                return differenceInDays
            } catch (e: Exception) {
                return null
            }
        }

    /**
     * Reads only the first line item. The result is null when the purchase, its line items or the
     * first item is missing, and also when the list is empty.
     */
    val expiryTime: Date?
        get() {
            val expirTimeCAl = subscriptionPurchase?.lineItems?.let {

                it.firstOrNull()

            }?.expiryTimeLocal


            Log.d("FREETRIAL", "EXPIRTTIME LCAOL $expirTimeCAl")

            return subscriptionPurchase?.lineItems?.firstOrNull()?.expiryTimeLocal
        }

    var subscriptionState: String? = ""
    var freeTrialPurchasedBefore = false
    var freeTrialActivated = false
    var abTestingStartTime: Long? = null
    var productIdsHistory: List<String> = emptyList()
    var lastProductId: String? = ""
    var lastItemIsFreeTrial = false

    /**
     * True only when lastProductId is one of these two family ids and the state string is exactly
     * the expired value. Any other product id gives false, whatever the state.
     */
    val isFamilyFreeTrialExpired: Boolean
        get() {
            if (lastProductId == "family_premium_12" || lastProductId == "family-premium-12-free-trial") {
                val isStateExpired = subscriptionState == "SUBSCRIPTION_STATE_EXPIRED"
                ComparisonUtils.logThis("isStateExpired ", "FREETRIAL", isStateExpired)
                if (isStateExpired) return true
            }
            return false
        }

    /**
     * Call this before reading the flags or expiry getters, because they read the fields it sets.
     */
    fun updateSubscription(purchases: SubscriptionPurchaseV2?) {

        purchases?.lineItems?.forEach {
            Log.d("FREETRIAL", "basePlanID ${it.offerDetails?.basePlanId}\nOfferTaga ${it.offerDetails?.offerTags} PRODUC ID : ${it.productId} expiry local :${it.expiryTimeLocal?.toString()}")

            val src= "expiry local time ${it.expiryTimeLocal?.toString()}"

            println("$src")

        }

        // Must run before the isStateActive check below, which reads this field and not the
        // purchases argument.
        subscriptionState = purchases?.subscriptionState

        // When several line items match, the first one in list order is used.
        val freeTrialPurchase = purchases?.lineItems
            ?.firstOrNull { it.offerDetails?.offerId == "premium-1-year-free-trial" || it.offerDetails?.offerId == "premium-1-year-offer-free-trial" }

        if (freeTrialPurchase != null) {
            Log.d("FREETRIAL", "OfferId ${freeTrialPurchase.offerDetails?.offerId}")

            lastProductId = freeTrialPurchase.offerDetails?.offerId
            // Only this branch writes freeTrialPurchasedBefore, and it only sets it to true. A
            // later call without a trial item leaves it true.
            freeTrialPurchasedBefore = true

            if (isStateActive) {
                freeTrialActivated = true
            }

        } else {
            Log.d("FREETRIAL", "No purchases free trial ${purchases?.lineItems?.map { it.offerDetails?.offerId  }}")

            // Falls back to the first item's offerId, then to its productId. The result is null
            // when there are no line items.
            lastProductId = purchases?.lineItems?.firstOrNull()?.let {
                it.offerDetails?.offerId ?: it.productId
            }
            freeTrialActivated = false
        }

        Log.d("FREETRIAL" , "===== line items =======")


        // If purchases is null or has no line items, lastItemIsFreeTrial keeps its previous value.
        purchases?.lineItems?.firstOrNull()?.let {
            val isOfferFreeTrial = it.isFreeTrialOffer()
            Log.d("FREETRIAL" , "productId: ${it.productId} offerId: ${it.offerDetails?.offerId}  isOfferFreeTrial $isOfferFreeTrial")


            lastItemIsFreeTrial = it.isFreeTrialOffer()
        }


        // Stored last, so expiryTime and toString see this purchase only after the flags above are
        // set.
        subscriptionPurchase = purchases

    }
    val isStateExpired: Boolean
        get() {
            val isStateExpired = subscriptionState == "SUBSCRIPTION_STATE_EXPIRED"
            ComparisonUtils.logThis("isStateExpiredFreeTrial ", "FREETRIAL", isStateExpired)
            return isStateExpired
        }

    val isStateCanceled: Boolean
        get() {
            val isStateCanceled = subscriptionState == "SUBSCRIPTION_STATE_CANCELED"
            ComparisonUtils.logThis("isStateCanceled ", "FREETRIAL", isStateCanceled)
            return isStateCanceled
        }

    val isStateActive: Boolean
        get() {
            val isStateActive = subscriptionState == "SUBSCRIPTION_STATE_ACTIVE"
            ComparisonUtils.logThis("isStateActive ", "FREETRIAL", isStateActive)
            return isStateActive
        }

    val isStateInGraceOrHold: Boolean
        get() {
            val result =
                subscriptionState == "SUBSCRIPTION_STATE_IN_GRACE_PERIOD" || subscriptionState == "SUBSCRIPTION_STATE_ON_HOLD"
            ComparisonUtils.logThis("isStateActive ", "FREETRIAL", result)
            return result
        }

    /**
     * False when no start time is set. Otherwise the window is 24*60*60*1000 = 86,400,000 ms. With
     * a start of 1,000 the check holds while now ≤ 86,401,000, and only if no trial was purchased
     * before.
     */
    val isEligibleForAbTestingTrial: Boolean
        get() {
            if (abTestingStartTime == null) return false
            val abTestingFreeTrialExpirationTime = Date(abTestingStartTime!!).time + 24 * 60 * 60 * 1000
            return !freeTrialPurchasedBefore &&
                    BundleFactory.now() <= abTestingFreeTrialExpirationTime
        }

    /**
     * Returns true only once now is strictly past start + 86,400,000 ms. At exactly the boundary
     * it returns false while the eligibility check still passes. With no start time, both checks
     * return false.
     */
    fun isAbTestingTrialExpired(): Boolean {

        println("abTestingPaywallStartTime $abTestingStartTime")
        if (abTestingStartTime == null) return false
        val abTestingFreeTrialExpirationTime = Date(abTestingStartTime!!).time + 24 * 60 * 60 * 1000
        return BundleFactory.now() > abTestingFreeTrialExpirationTime
    }

    /**
     * Reading the state getters here runs their logThis calls, so each toString call also writes
     * log output.
     */
    override fun toString(): String {

        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val abTestingTime = if (abTestingStartTime != null)
            sdf.format(abTestingStartTime?.let { Date(it) }) else "null"
        val subscriptionPurchaseTime = if (subscriptionPurchase?.startTimeLocal != null)
            sdf.format(subscriptionPurchase?.startTimeLocal) else "null"

        return """
            FreeTrialManager:
            --------------------
            state: ${subscriptionState ?: "null"}
            abTestingPaywallStartTime: $abTestingTime
            isFreeTrialPurchasedBefore: $freeTrialPurchasedBefore
            isFreeTrialActivatedAndPuchaed: $freeTrialActivated
            productsPurchasedIdsHistory: ${productIdsHistory.joinToString(", ")}
            lastProductIDPurchased: ${lastProductId ?: "null"}
     
            subscriptionPurchaseV2: ${subscriptionPurchase?.toString() ?: "null"}
            startTime: ${subscriptionPurchaseTime ?: "null"}
            endTime: ${expiryTime?.let { sdf.format(it) } ?: "null"}
            isStateActive: ${isStateActive}
            isStateExpiredFreeTrial: ${isStateExpired}
            isStateCanceled: ${isStateCanceled}
            isPromoFreeTrial: ${isEligibleForAbTestingTrial}
            isAbTestingFreeTrialTimeExpired: ${isAbTestingTrialExpired()}
            isFreeTrial :  $lastItemIsFreeTrial
            --------------------
        """.trimIndent()
    }

    /**
     * Only subscriptionState and abTestingStartTime are compared. Instances with different
     * purchases or flags are equal when these two fields match, and hashCode uses the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FreeTrialManager
        if (subscriptionState != other.subscriptionState) return false
        if (abTestingStartTime != other.abTestingStartTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = subscriptionState?.hashCode() ?: 0
        result = 31 * result + (abTestingStartTime?.hashCode() ?: 0)
        return result
    }


}
