/*
 * Bridges the billing client's connection callbacks into a suspended coroutine: a finished setup
 * resumes it with the client, and a disconnect resumes it with a billing error.
 */
package app.sync

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BillingSetupListener(
    val continuation: CancellableContinuation<Response<BillingClient>>,
    val billingClient: BillingClient
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        val cont = continuation
        // Resuming a continuation that has already completed throws, so both callbacks check
        // isActive first and only the first callback to arrive delivers a result.
        if (cont.isActive) {
            cont.resume(
                Response.Error(
                    Failure.BillingClientError()
                )
            )
            cont.cancel(null)
        }
    }
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val cont = continuation
        if (cont.isActive) {
            // Servicio listo
            cont.resume(Response.Success(billingClient))
            cont.cancel(null)
        }
    }
}
