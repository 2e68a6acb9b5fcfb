package components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine a focused field launches (CallbackDispatcher kind 6) to scroll itself into view, in
 * the compiled form of a suspend lambda, a Function2(CoroutineScope, Continuation), as the
 * decompiled launch call hands it on; completion is the compiled form's constructor argument.
 */
class BringIntoViewTask(
    private val requester: BringIntoViewRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { requester.bringIntoView() }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
