package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.paywall2.PaywallViewModel
import kotlinx.coroutines.launch

/**
 * The compose paywall's activity result (kind 4: back from the Play Store its error dialog opened):
 * the PaywallViewModel in [viewModelRef] asks the store for its products again, so the screen leaves
 * the error once they are there. [onSuccess] is kept as given.
 */
class ResultLambda(
    private val onSuccess: () -> Unit,
    private val viewModelRef: kotlin.jvm.internal.A_2,
    private val kind: Int,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val viewModel = viewModelRef.d as PaywallViewModel? ?: return
        viewModel.viewModelScope.launch { viewModel.fetchProducts() }
    }
}
