/*
 * Logs a cancel-flow offer purchase, shows loading, waits five seconds and then restarts the app
 * at the splash screen in a fresh task.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import app.paywall2.PaywallViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sync.AppRestarter
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class DelayedSplashRedirect(
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel?>,
    private val context: Context,
    private val offerState: State<OfferType?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        viewModelRef.element?.payWallConfig?.logCancelFlowOfferPurchase(offerState.value)
        loadingState.value = true
        // This needs the view model to be set; a null element throws here even though the call
        // above tolerated it.
        viewModelRef.element!!.setLoading(true)
        delay(5000L)
        Intent(context, SplashActivity::class.java).apply {
            // Clearing the task leaves SplashActivity as the only activity on the new stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also(context::startActivity)
        AppRestarter.restart()
        // The local loading flag is reset only after the restart call returns.
        loadingState.value = false
    }
}
