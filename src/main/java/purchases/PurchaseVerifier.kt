package purchases

import android.util.Log
import com.android.billingclient.api.BillingClient

/**
 * Finishes purchases the store reports as paid but that were never acknowledged (the app was
 * closed before the purchase flow came back, for example): the store refunds them otherwise.
 * Only purchases the store itself reports are touched.
 */
class PurchaseVerifier(private val billingClient: BillingClient) {

    /** Acknowledges every paid, unacknowledged subscription; returns how many were acknowledged. */
    suspend fun verifyPendingPurchases(): Int {
        var acknowledged = 0
        for (purchase in billingClient.querySubscriptionPurchases()) {
            if (!purchase.needsAcknowledgement) continue
            val result = billingClient.acknowledge(purchase)
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                acknowledged++
            } else {
                Log.w(TAG, "could not acknowledge ${purchase.products}: ${result.debugMessage}")
            }
        }
        return acknowledged
    }

    private companion object {
        const val TAG = "PurchaseVerifier"
    }
}
