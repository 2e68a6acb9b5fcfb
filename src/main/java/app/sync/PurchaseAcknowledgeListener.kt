/*
 * Turns a purchase acknowledgement callback into the result of a suspended coroutine: an OK
 * response code resumes it with Success(true), and any other code resumes it with a billing error.
 */
package app.sync

import android.util.Log
import app.common.LogHelper
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PurchaseAcknowledgeListener(
    val continuation: CancellableContinuation<Response<Boolean>>,
    val purchase: Purchase
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val cont = continuation
        // If the coroutine is no longer active, only the purchase token is logged and nothing is
        // resumed.
        if (!cont.isActive) {
            LogHelper.debug(
                "Coroutine cancelled before acknowledge response for: ",
                purchase.purchaseToken,
                "PaymentRepository"
            )
            return
        }
        // ¡Está acknowledged!
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            println("SUPUESTAMENTE YA ESTA ACKNOW by : Tomas")
            cont.resume(Response.Success(true))
            return
        }
        // Any code other than OK logs the debug message and the numeric response code before
        // resuming with the error.
        println("otro response distinto")
        Log.d("response", billingResult.debugMessage.toString())
        Log.d("response", billingResult.responseCode.toString())
        cont.resume(
            Response.Error(
                Failure.BillingClientError()
            )
        )
    }
}
