/*
 * Logs an analytics event with an empty bundle when the cancel-flow offer alert is shown, and does
 * nothing when the paywall view model or its config is absent.
 */
package app.paywall

import android.os.Bundle
import android.util.Log
import app.paywall2.PaywallViewModel
import kotlin.jvm.internal.Ref

class CancelFlowOfferAlertLogger(
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel?>
) {
    fun log() {
        val paywallViewModel = viewModelRef.element ?: return
        val config = paywallViewModel.payWallConfig ?: return
        try {
            Log.d("LogEvent", " ======= cancelFlowOfferAlertShow ==========")
            val bundle = Bundle()
            config.firebaseAnalytics.logEvent("cancelFlowOfferAlertShow", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
