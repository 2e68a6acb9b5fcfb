package Kh

import androidx.compose.runtime.State
import app.paywall.CancelFlowOfferShowLogger
import app.paywall.OfferType
import app.paywall2.PaywallViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The discount offer screen's effect keyed on the screen's start (AppUtils.discountOfferScreen), built
 * as (offer type state, completion, view model box): it logs that the offer was shown, as
 * CancelFlowOfferShowLogger does with the same view model and offer type.
 */
class B_2(
    private val offerTypeState: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModelRef: kotlin.jvm.internal.A_2
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            val ref = Ref.ObjectRef<PaywallViewModel?>()
            ref.element = viewModelRef.d as PaywallViewModel?
            CancelFlowOfferShowLogger(ref, offerTypeState as State<OfferType?>).log()
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
