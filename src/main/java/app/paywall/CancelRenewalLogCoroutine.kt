/*
 * Suspend block that records one cancelFlowRenewalDateShow event through the paywall view model's
 * event logger, reading the view model from a shared reference only when the coroutine runs.
 */
package app.paywall

import android.os.Bundle
import android.util.Log
import app.paywall2.PaywallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private class CancelRenewalLogCoroutine(
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model and its logger may each be null, and then nothing is logged.
        viewModelRef.element?.let { vm ->
            vm.eventLogger?.let { eventLogger ->
                try {
                    Log.d("LogEvent", " ======= cancelFlowRenewalDateShow ==========")
                    val bundle = Bundle()
                    eventLogger.logEvent(bundle, "cancelFlowRenewalDateShow")
                } catch (e: Exception) {
                    // An exception from logging is printed and swallowed, so it does not propagate
                    // out of the coroutine.
                    e.printStackTrace()
                }
            }
        }
    }
}
