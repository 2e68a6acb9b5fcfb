package app.ui.main

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.DiscountConstants
import app.locale.data.WinbackDiscount
import app.sync.UserRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import discounts.DiscountRepository
import events.EventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import purchases.PurchaseRepository
import purchases.querySubscriptionPurchases

/**
 * The main screen's store state as the discount offer sheet reads it (DiscountOfferBottomSheet):
 * the store's products, the subscriptions the user owns (null until asked), the stored user, and
 * the purchase of the discounted product of the user's temporary discount.
 */
class MainViewModel(
    private val purchaseRepository: PurchaseRepository,
    private val billingClient: BillingClient,
    private val discounts: DiscountRepository,
    private val users: UserRepository,
    private val eventLogger: EventLogger,
) : ViewModel() {

    val products = MutableLiveData<List<ProductBillingClient>>()
    val purchases = MutableLiveData<List<Purchase>?>(null)
    val user = MutableStateFlow<User?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            products.postValue(purchaseRepository.queryProducts(fetchId = true))
            user.value = users.getCurrentUser()
        }
    }

    /** Asks the store for the subscriptions the user owns. */
    fun fetchPurchases() {
        viewModelScope.launch(Dispatchers.IO) {
            purchases.postValue(billingClient.querySubscriptionPurchases())
        }
    }

    /** Logs that the discount offer sheet was shown, with the type of the user's temporary discount. */
    fun logDiscountOfferShown() {
        viewModelScope.launch(Dispatchers.IO) {
            val type = discounts.getTemporaryDiscount()?.type
            eventLogger.logEvent(Bundle().apply { if (type != null) putInt("type", type) }, "discountOfferShown")
        }
    }

    /**
     * Starts the store's purchase of the discounted product of the user's temporary discount,
     * unless [purchases] already hold it; the stored user is read again afterwards, so a purchase
     * that made the user premium reaches [user].
     */
    fun purchaseDiscount(activity: Activity, purchases: List<Purchase>?) {
        viewModelScope.launch(Dispatchers.IO) {
            val storeId = discountedStoreId(discounts.getTemporaryDiscount()?.type)
            val product = products.value?.firstOrNull { it.storeID == storeId } ?: return@launch
            if (purchases?.any { product.fetchPlayBillingID() in it.products } == true) return@launch
            purchaseRepository.launchBillingFlow(
                activity, product, BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
            )
            user.value = users.getCurrentUser()
        }
    }

    private fun discountedStoreId(type: Int?): String = when (type) {
        WinbackDiscount.CANCELLED_2_MONTHS_ANNUAL_40.code(),
        WinbackDiscount.CANCELLED_1_MONTH_ANNUAL_40.code(),
        WinbackDiscount.EXPIRED_IMMEDIATE_FREE_3_MONTHS_ANNUAL_40.code() -> DiscountConstants.STORE_ID_ONE_YEAR_FOURTY_PERCENT_OFFER.storeId()
        WinbackDiscount.CANCELLED_1_WEEK_MONTHLY_50.code(),
        WinbackDiscount.EXPIRED_IMMEDIATE_FREE_9_MONTHS_ANNUAL_50.code() -> DiscountConstants.STORE_ID_ONE_MONTH_FIFTY_PERCENT_OFFER.storeId()
        WinbackDiscount.EXPIRED_IMMEDIATE_FREE_7.code() -> DiscountConstants.STORE_ID_ONE_YEAR_7_DAYS_FREE.storeId()
        WinbackDiscount.EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30.code() -> DiscountConstants.STORE_ID_ONE_YEAR_30_DAYS_FREE.storeId()
        else -> DiscountConstants.STORE_ID_ONE_YEAR.storeId()
    }
}
