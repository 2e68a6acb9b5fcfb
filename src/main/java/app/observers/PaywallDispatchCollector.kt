package app.observers

import app.paywall2.PaywallDispatch
import app.paywall2.PaywallDispatchEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of the paywall view model's dispatch flow (PaywallViewModel.dispatchFlow): each
 * event goes to [onNavigate] with its data, each error of the flow's source to [onError].
 */
fun DispatchCollector(
    onNavigate: (PaywallDispatchEvent, Any?) -> Unit,
    onError: (Throwable) -> Unit,
): FlowCollector<PaywallDispatch> = FlowCollector { dispatch ->
    when (dispatch) {
        is PaywallDispatch.Navigate -> onNavigate(dispatch.event, dispatch.data)
        is PaywallDispatch.Error -> onError(dispatch.error)
    }
}
