/*
 * Acts on the current purchase status held in supplier. On success it sets lifecycleOwner to true
 * and handles each purchase in turn: it updates the stored preferences, logs winBackOfferPurchase
 * with the offer id, saves the cardId value, turns on paywall loading and passes the purchase to
 * the home view model. On error the billing result goes to the paywall view model. Cancel,
 * already-owned and loading only print a line, and a null or other status does nothing.
 */
package app.ui.compose4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.sync.Sentinel as PurchaseState
import app.sync.UserCanceledSentinel as PurchaseStatusCanceled
import app.sync.ErrorSentinel as PurchaseStatusError
import app.sync.LoadingSentinel as PurchaseStatusLoading
import app.sync.AlreadyOwnedSentinel as PurchaseStatusOwned
import app.sync.PurchasedSentinel as PurchaseStatusSuccess
import app.paywall.SplashRedirectAction as PurchaseArguments
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.data.preferences.AppPreferences
import kotlin.jvm.internal.Ref
import java.util.Date

class PurchaseFlow(
    private val supplier: MutableState<PurchaseState?>?,
    private val cameraProviderFuture: MutableState<OfferState?>?,
    private val lifecycleOwner: MutableState<Boolean>,
    private val cameraProvider: MutableState<AppPreferences>,
    private val cardId: MutableState<String>,
    private val configurableComponents: Context,
    private val contentSlot: Ref.ObjectRef<PaywallViewModel?>,
    private val onDismiss: Ref.ObjectRef<HomeViewModel?>
) {
    suspend fun run() {
        when (val r = supplier?.value) {
            is PurchaseStatusSuccess -> {
                // This is set once before the loop, so it becomes true even when the purchase list
                // is empty. The same state also goes into each PurchaseArguments.
                lifecycleOwner.value = true
                // Each step below repeats per purchase, so two purchases log two events and call
                // processPurchase twice with the same skuKey.
                r.purchases.forEach { info ->
                    cameraProvider.value.apply {
                        setPremiumFromCouponEndDate(false)
                        clearSubscriptionCancelledClose()
                        setLastReactivate(Date().time)
                    }
                    val skuKey = cardId.value
                    // The notificationID value is an empty string when the offer state or its id
                    // is null.
                    val bundle = bundleOf("notificationID" to (cameraProviderFuture?.value?.id ?: ""))
                    contentSlot.element?.payWallConfig?.logAndGetAnalytics(
                        " ======= winBackOfferPurchase ",
                        bundle,
                        " ==========", "LogEvent"
                    )?.log(bundle, "winBackOfferPurchase")
                    // The paywall ref must be non-null here, because !! throws otherwise. The
                    // logging call above just skips a null ref.
                    contentSlot.element!!.saveCode(skuKey)
                    contentSlot.element!!.setLoading(true)
                    // Passes the purchase's first product, so a purchase with no products makes
                    // first() throw. If the home ref is empty, nothing is processed.
                    onDismiss.element?.processPurchase(
                        info,
                        info.products.first(),
                        skuKey,
                        null,
                        PurchaseArguments(4, lifecycleOwner, configurableComponents)
                    )
                }
            }
            is PurchaseStatusError -> {
                // This also needs the paywall ref to be set, or !! throws.
                contentSlot.element!!.onBillingResult(r.billingResult)
            }
            is PurchaseStatusCanceled -> println("USER CANCELED (se ejecuta solo una vez por cambio)")
            is PurchaseStatusOwned    -> println("ALREADY OWNED (se ejecuta solo una vez por cambio)")
            is PurchaseStatusLoading  -> println("LAODINGGGGG (se ejecuta solo una vez por cambio)")
            else -> Unit
        }
    }
}
