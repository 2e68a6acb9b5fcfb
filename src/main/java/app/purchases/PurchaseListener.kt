package app.purchases

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.lang.ref.WeakReference

/**
 * Purchase-update listener of the billing clients the component builds; [kind] tells which client
 * it serves (ServiceProvider gives 3 to the application-wide client). Updates are reported to the
 * log and handed on to the screen that asked for them ([forwardTo], through
 * PaywallViewModel.setPurchaseListener). Nothing here grants or records a purchase.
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
        // The screen that started the purchase flow hears the store's answer too.
        screen?.get()?.onPurchasesUpdated(result, purchases)
    }

    companion object {
        private const val TAG = "PurchaseListener"

        @Volatile
        private var screen: WeakReference<PurchasesUpdatedListener>? = null

        /**
         * Hands the store's purchase updates on to [listener] as well (the paywall screen on
         * show; one at a time, held weakly so a closed screen is not kept); null stops it.
         */
        @JvmStatic
        fun forwardTo(listener: PurchasesUpdatedListener?) {
            screen = listener?.let { WeakReference(it) }
        }
    }
}
