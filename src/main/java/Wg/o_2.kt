package Wg

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The start effect of ScreenContentLambda kind 14's menu screen, keyed on its content scope, in the
 * compiled form of a suspend lambda (scope, continuation). No file tells what it does on start, so
 * it completes at once (reading).
 */
class o_2(
    @Suppress("UNUSED_PARAMETER") scope: Nd.e_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {}
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
