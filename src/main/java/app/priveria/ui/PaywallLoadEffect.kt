package app.priveria.ui

import app.billing.PaywallStateKind
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import androidx.compose.foundation.ScrollState as x0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.paywall2.PaywallViewModel

/**
 * Scrolls back to the start, pushes a copy of [paywallState] with a new kind to the view model if one is set,
 * and marks [isPaywallLoading] as true.
 */
class PaywallLoadEffect(
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: Ref.ObjectRef<PaywallViewModel?>,
    @JvmField val paywallState: PaywallUIState,
    @JvmField val scrollState: x0_2,
    @JvmField val isPaywallLoading: T0.b0_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val scrollToStartEffect = ScrollToStartEffect(scrollState)
        // The scroll runs in its own coroutine, so the state update and loading flag do not wait
        // for it.
        scope.launch(block = scrollToStartEffect)
        val model = viewModel.element
        // With no view model set, only the scroll and the loading flag take effect.
        if (model != null) {
            val stateKind = PaywallStateKind.FIRST
            model.updateUiState(paywallState.copy(stateKind))
        }
        // This is set after the state push, so observers see loading once the new INITIAL state
        // has been handed over.
        isPaywallLoading.value = true
    }
}
