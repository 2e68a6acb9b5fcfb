package app.paywall

import app.paywall2.PaywallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * The cancel-flow screen's (CancellationFlowScreen) effect, started once when the screen enters
 * composition: it loads the user's current subscription and its store product into the
 * PaywallViewModel kept in [viewModelRef] (its productState), from which the screen shows the price.
 * With no view model (no activity was found) it does nothing. [completion] is the continuation the
 * compiled lambda was built with; the effect runs in the one LaunchedEffect hands it.
 */
class CancellationFlowEffect(
    private val viewModelRef: Ref.ObjectRef<Any?>,
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            (viewModelRef.element as PaywallViewModel?)?.loadProductState()
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
