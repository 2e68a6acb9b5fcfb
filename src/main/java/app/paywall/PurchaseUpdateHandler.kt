/*
 * Reacts to the current purchase state. On success it sets loading, updates the stored profile's
 * premium and reactivation fields, logs and saves the product through the paywall view model, and
 * forwards each purchase to the home view model with a splash-redirect callback. Errors go to the
 * paywall view model's error handler. Already-owned, loading and canceled states only print, and
 * idle, pending or missing state does nothing. The Compose states are read when handle() runs, so
 * it acts on whatever values are current then.
 */
package app.paywall

import android.content.Context
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.data.preferences.AppPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sync.NoOpSentinel as PurchaseIdle
import app.sync.IgnoredSentinel as PurchasePending
import app.sync.UserCanceledSentinel as PurchaseCanceled
import app.sync.AlreadyOwnedSentinel as PurchaseAlreadyOwned
import app.sync.ErrorSentinel as PurchaseError
import app.sync.LoadingSentinel as PurchaseLoading
import app.sync.PurchasedSentinel as PurchaseSuccess
import app.sync.Sentinel
import java.util.Date
import kotlin.jvm.internal.Ref

class PurchaseUpdateHandler(
    private val purchaseStateFlow: State<Sentinel?>?,
    private val isLoading: MutableState<Boolean>,
    private val profileState: MutableState<AppPreferences?>,
    private val productIdState: MutableState<String>,
    private val offerTypeState: MutableState<OfferType?>,
    private val context: Context,
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel?>,
    private val offerDialogRef: Ref.ObjectRef<HomeViewModel?>
) {
    suspend fun handle() {
        // A null state holder and a null state both land in the no-op branch.
        when (val state = purchaseStateFlow?.value) {
            is PurchaseSuccess -> {
                isLoading.value = true
                val purchases = state.purchases
                // Every step repeats for each purchase, so a batch of two purchases logs the offer
                // purchase and saves the product id twice.
                for (purchase in purchases) {
                    val profile = profileState.value
                    if (profile != null) {
                        profile.setPremiumFromCouponEndDate(false)
                        profile.clearSubscriptionCancelledClose()
                        // The reactivation time is stored as epoch milliseconds from the current
                        // clock.
                        profile.setLastReactivate(Date().time)
                    }
                    val productId = productIdState.value
                    // A success needs the paywall view model to be set; a null element throws.
                    val paywallViewModel = viewModelRef.element!!
                    paywallViewModel.payWallConfig?.logCancelFlowOfferPurchase(offerTypeState.value)
                    paywallViewModel.saveCode(productId)
                    paywallViewModel.setLoading(true)
                    val homeViewModel = offerDialogRef.element
                    if (homeViewModel != null) {
                        // Only the first product is forwarded, and first() throws if a purchase
                        // lists none.
                        val product = purchase.products.first()
                        // Without a home view model the purchase is not processed further. Case
                        // index 0 makes the callback hide loading and restart at the splash
                        // screen.
                        homeViewModel.processPurchase(
                            purchase,
                            product,
                            productId,
                            null,
                            SplashRedirectAction(caseIndex = 0, visibilityState = isLoading, context = context)
                        )
                    }
                }
            }
            is PurchaseAlreadyOwned -> println("ALREADY OWNED (se ejecuta solo una vez por cambio)")
            is PurchaseError -> {
                // The error branch also needs the view model and hands it the billing result.
                val paywallViewModel = viewModelRef.element!!
                paywallViewModel.handlePurchaseError(state.billingResult)
            }
            is PurchaseLoading -> println("LAODINGGGGG (se ejecuta solo una vez por cambio)")
            is PurchaseCanceled -> println("USER CANCELED (se ejecuta solo una vez por cambio)")
            is PurchaseIdle, is PurchasePending, null -> Unit
        }
    }
}
