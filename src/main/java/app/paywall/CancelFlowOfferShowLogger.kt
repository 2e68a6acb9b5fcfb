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
    /**
     * Returns without logging when the view model or its paywall config is absent. Failures are
     * printed, never rethrown.
     */
    fun log() {
        val paywallViewModel = viewModelRef.element ?: return
        val config = paywallViewModel.payWallConfig ?: return
        try {
            val offerType = offerState.value
            // A null offer type, or any other type, is logged with an empty "type" value.
            val value = when (offerType) {
                OfferType.ANNUAL -> "annual40"
                OfferType.MONTHLY -> "monthly50"
                OfferType.FREE7 -> "free7"
                else -> ""
            }
            val bundle = Bundle()
            bundle.putString("type", value)
            Log.d("LogEvent", " ======= cancelFlowOfferShow " + bundle + " ==========")
            config.firebaseAnalytics.logEvent(bundle, "cancelFlowOfferShow")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
