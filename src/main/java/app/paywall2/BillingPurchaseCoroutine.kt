package app.paywall2

import android.app.Activity
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

class BillingPurchaseCoroutine(
    private val viewModel: PaywallViewModel,
    private val activity: Activity,
    private val client: ProductBillingClient,
    private val code: Int,
    private val onComplete: Function0<Any?>
) {
    /**
     * onComplete runs only after launchBillingFlow returns. If it throws, the callback is skipped.
     */
    suspend fun run() {
        val userPrefs = viewModel.purchaseRepository
        userPrefs.launchBillingFlow(activity, client, code)
        onComplete.invoke()
    }
}
