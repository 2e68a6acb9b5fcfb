package app.purchases

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Purchase-update listener of the billing clients the component builds; [kind] tells which client
 * it serves (ServiceProvider gives 3 to the application-wide client). That client is only used to
 * query products and purchases: the screens that start a purchase flow connect their own listener
 * (PaywallViewModel.startBillingConnection), so updates reaching this one are only reported to the
 * log. Nothing here grants or records a purchase.
 */
class PurchaseListener(private val kind: Int) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                Log.d(TAG, "[$kind] purchases updated: ${purchases?.size ?: 0}")
            BillingClient.BillingResponseCode.USER_CANCELED ->
                Log.d(TAG, "[$kind] purchase cancelled by the user")
            else ->
                Log.w(TAG, "[$kind] purchase update failed: ${result.responseCode} ${result.debugMessage}")
        }
    }

    private companion object {
        const val TAG = "PurchaseListener"
    }
}
