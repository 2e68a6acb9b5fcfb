/*
 * Reacts to the purchase sentinel currently held in a Compose state. On success it sets a flag,
 * logs a banner event, updates preferences, registers the annual plan on the paywall view model
 * and hands each purchase to the home view model. An error sentinel goes to the paywall view
 * model's billing-error handler, the canceled, already-owned and loading sentinels only print, and
 * idle or reset do nothing. Both view models are read through shared references at run time, so
 * they may be assigned after this block is built.
 */
package app.paywall

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import app.data.preferences.AppPreferences
import app.locale.DiscountConstants
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.AlreadyOwnedSentinel
import app.sync.ErrorSentinel
import app.sync.NoOpSentinel as IdleSentinel
import app.sync.LoadingSentinel
import app.sync.IgnoredSentinel as ResetSentinel
import app.sync.Sentinel
import app.sync.PurchasedSentinel as SuccessSentinel
import app.sync.UserCanceledSentinel
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.jvm.internal.Ref

private class PurchaseUpdateCoroutine(
    private val state: MutableState<Sentinel?>?,
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel?>,
    private val homeRef: Ref.ObjectRef<HomeViewModel?>,
    private val testTag: MutableState<Boolean>,
    private val statusFlow: MutableState<AppPreferences?>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null state or a null value matches no branch, so the block does nothing.
        val value = state?.value
        when (value) {
            is SuccessSentinel -> {
                // Set here unconditionally and again by the success callback below, so the flag is
                // true whether or not processing calls back.
                testTag.value = true
                viewModelRef.element?.let { vm ->
                    vm.eventLogger?.let { eventLogger ->
                        try {
                            Log.d("LogEvent", " ======= bannerSwitchToAnnualPurchase ==========")
                            val bundle = Bundle()
                            eventLogger.logEvent(bundle, "bannerSwitchToAnnualPurchase")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Preference updates and plan registration repeat once per purchase, and an empty
                // purchase list leaves only the flag and the logged event.
                for (purchase in value.purchases) {
                    // Each preference call is skipped while statusFlow holds null; the reactivate
                    // time stored is the current epoch milliseconds.
                    statusFlow.value?.setPhoneVibrationEnabled(false)
                    statusFlow.value?.clearSubscriptionCancelledClose()
                    statusFlow.value?.setLastReactivate(Date().time)

                    val testTag2 = DiscountConstants.annualAbTesting

                    // These calls use !!, so they need the paywall view model to be set, unlike
                    // the null-safe logging above.
                    viewModelRef.element!!.registerPlan("P1Y_ab_testing")
                    viewModelRef.element!!.setPurchaseCompleted(true)

                    // A null home view model skips processing and its success callback; first()
                    // throws if a purchase lists no products, and the product id passed is fixed,
                    // not read from the purchase.
                    homeRef.element?.processPurchase(
                        purchase = purchase,
                        key = purchase.products.first(),
                        productIdLocal = "P1Y_ab_testing",
                        offerArguments = null,
                        onPurchaseSuccess = { testTag.value = true },
                    )
                }
            }

            is UserCanceledSentinel -> println("USER CANCELED (se ejecuta solo una vez por cambio)")
            is AlreadyOwnedSentinel -> println("ALREADY OWNED (se ejecuta solo una vez por cambio)")
            is ErrorSentinel -> viewModelRef.element!!.onBillingError(value.billingResult)
            is LoadingSentinel -> println("LAODINGGGGG (se ejecuta solo una vez por cambio)")
            is IdleSentinel -> {}
            is ResetSentinel -> {}
        }
    }
}
