package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import purchases.querySubscriptionPurchases

/**
 * The state of the user's subscription for the plan: subscribed only while the store reports a
 * paid subscription purchase.
 */
class BillingRepository(private val billingClient: BillingClient) {

    private val _isSubscribed = MutableStateFlow(false)
    val isSubscribed: StateFlow<Boolean> = _isSubscribed.asStateFlow()

    suspend fun refreshStatus() {
        _isSubscribed.value = billingClient.querySubscriptionPurchases()
            .any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }
}
