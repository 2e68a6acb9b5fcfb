package purchases

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/*
 * The billing client's callback calls as suspending calls, for the paywall's repositories. The
 * client is the one the application component builds (on this host the local billing client,
 * which owns no purchases).
 */

/** Connects the client when it is not connected yet; true once it is ready. */
suspend fun BillingClient.connect(): Boolean {
    if (isReady) return true
    return suspendCancellableCoroutine { continuation ->
        startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (continuation.isActive) {
                    continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                }
            }

            override fun onBillingServiceDisconnected() {
                if (continuation.isActive) continuation.resume(false)
            }
        })
    }
}

/** The subscriptions the store says the user owns; empty when it can't be asked. */
suspend fun BillingClient.querySubscriptionPurchases(): List<Purchase> {
    if (!connect()) return emptyList()
    val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    return suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(params) { result, purchases ->
            if (continuation.isActive) {
                continuation.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList()
                )
            }
        }
    }
}

/** The store's details of the subscription products with these ids; empty when it can't be asked. */
suspend fun BillingClient.querySubscriptionDetails(productIds: List<String>): List<ProductDetails> {
    if (productIds.isEmpty() || !connect()) return emptyList()
    val products = productIds.map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    }
    val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
    return suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { result, details ->
            if (continuation.isActive) {
                continuation.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) details else emptyList()
                )
            }
        }
    }
}

/** Acknowledges a purchase the store reported; the store answers whether it owns that purchase. */
suspend fun BillingClient.acknowledge(purchase: Purchase): BillingResult {
    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
    return suspendCancellableCoroutine { continuation ->
        acknowledgePurchase(params) { result ->
            if (continuation.isActive) continuation.resume(result)
        }
    }
}

/** A purchase the store reports as paid and that nobody has acknowledged yet. */
val Purchase.needsAcknowledgement: Boolean
    get() = purchaseState == Purchase.PurchaseState.PURCHASED && !isAcknowledged
