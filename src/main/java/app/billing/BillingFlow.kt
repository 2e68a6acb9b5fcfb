package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import purchases.connect
import purchases.querySubscriptionPurchases

/**
 * The paywall's billing connection: start connects the billing client (on this host the local
 * client, which owns no purchases) and hands the subscriptions the store says the user owns to
 * onPurchases, when one is given.
 */
class BillingFlow(private val billingClient: BillingClient) {
    suspend fun start(onPurchases: ((List<Purchase>) -> Unit)?) {
        if (!billingClient.connect()) return
        onPurchases?.invoke(billingClient.querySubscriptionPurchases())
    }
}
