package purchases

import android.util.Log
import app.sync.AuthHelper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * Finishes purchases the store reports as paid but that were never acknowledged (the app was
 * closed before the purchase flow came back, for example): the store refunds them otherwise.
 * Only purchases the store itself reports are touched ([AuthHelper.processPurchase]).
 */
class PurchaseVerifier(private val authHelper: AuthHelper) {

    /** Acknowledges every paid, unacknowledged subscription; an error tells of the first one refused. */
    suspend fun verifyPendingPurchases(): Response<Boolean> {
        val result = authHelper.processPurchase()
        if (result is Response.Error) Log.w(TAG, "could not acknowledge a purchase: ${result.errorMessage}")
        return result
    }

    private companion object {
        const val TAG = "PurchaseVerifier"
    }
}
