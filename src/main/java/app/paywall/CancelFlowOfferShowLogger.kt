/*
 * Logs that a cancel-flow offer was shown, tagging the analytics event with a type string mapped
 * from the current offer state. It returns silently when there is no view model or config.
 */
package app.paywall

import android.os.Bundle
import android.util.Log
import app.paywall2.PaywallViewModel
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class CancelFlowOfferShowLogger(
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel?>,
    private val offerState: State<OfferType?>
) {
    fun log() {
        val paywallViewModel = viewModelRef.element ?: return
        val config = paywallViewModel.payWallConfig ?: return
        try {
            val offerType = offerState.value
            // Any other offer type, and a null state, are sent with an empty type string.
            val value = when (offerType) {
                OfferType.FOURTY_PERCENT_ANUALL_DISCOUNT -> "annual40"
                OfferType.MONTLY_DISCOUNT -> "monthly50"
                OfferType.SEVEN_DAYS_FREE_EXTENDED -> "free7"
                else -> ""
            }
            val bundle = Bundle()
            bundle.putString("type", value)
            // Printing the bundle shows its keys, so the debug line reveals the exact type sent.
            Log.d("LogEvent", " ======= cancelFlowOfferShow " + bundle + " ==========")
            config.firebaseAnalytics.logEvent("cancelFlowOfferShow", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
