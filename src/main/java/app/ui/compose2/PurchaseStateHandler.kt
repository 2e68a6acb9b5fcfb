/*
 * Acts on the current purchase state. On success, it does three things for each purchase: it marks
 * the stored free-trial response active, records the reactivation time and observes the family
 * plan purchase result through a ScreenObserver. On failure, it passes the billing result to the
 * view model. The canceled and loading states only print a line, and the other states do nothing.
 */
package app.ui.compose2

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import app.paywall2.PaywallViewModel
import app.data.preferences.AppPreferences
import app.sync.UserCanceledSentinel as PurchaseCanceled
import app.sync.VoidSentinel as PurchaseCleared
import app.sync.ErrorSentinel as PurchaseFailure
import app.sync.NoOpSentinel as PurchaseIdle
import app.sync.LoadingSentinel as PurchaseLoading
import app.sync.IgnoredSentinel as PurchasePending
import app.sync.Sentinel as PurchaseState
import app.sync.PurchasedSentinel as PurchaseSuccess
import app.data.preferences.getFreeTrialResponse
import app.data.preferences.setFreeTrialResponse
import app.compose.util.observeLiveData
import java.util.Date

internal fun purchaseStateHandler(
    purchaseState: T0.b0_2?,
    billingViewModel: Ref.ObjectRef<PaywallViewModel?>,
    fragment: Fragment?,
    subscriptionState: T0.b0_2,
    currentPurchase: Ref.ObjectRef<*>
) {
    // A null holder or value matches no branch, so nothing happens.
    when (val state = purchaseState?.value as PurchaseState?) {
        is PurchaseSuccess -> {
            // A null purchase list counts as empty, so no preference is written.
            val purchases = state.purchases ?: emptyList()
            purchases.forEach { purchase ->
                val freeTrialResponse = (subscriptionState.value as AppPreferences).getFreeTrialResponse()
                (subscriptionState.value as AppPreferences).lastReactivate = Date().time
                // If no free-trial response is stored, null is passed back to
                // setFreeTrialResponse.
                freeTrialResponse?.subscriptionState = "SUBSCRIPTION_STATE_ACTIVE"
                (subscriptionState.value as AppPreferences).setFreeTrialResponse(freeTrialResponse)

                val data = billingViewModel.element!!.observePurchaseResult(null, "family_plan")
                // Both fragment and the billing view model must be non-null here, or !! throws.
                val viewLifecycleOwner = fragment!!.viewLifecycleOwner
                observeLiveData(data, viewLifecycleOwner, ScreenObserver(billingViewModel, currentPurchase, purchase, 2))
            }
        }
        is PurchaseCanceled -> { System.out.println("USER CANCELED ") }
        is PurchaseIdle -> { }
        is PurchaseFailure -> {
            billingViewModel.element!!.onBillingResult((purchaseState?.value as PurchaseFailure).billingResult)
        }
        is PurchasePending -> { }
        is PurchaseLoading -> { System.out.println("LAODINGGGGG") }
        is PurchaseCleared -> { }
    }
}
