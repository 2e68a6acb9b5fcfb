/*
 * Suspend block that builds a flow from stateHolder through PagerStateLambda and t_2.H, then wraps
 * it in MappedFlow and passes it to s_2.l with 2500L. It collects the result with an r_2 built
 * from stateHolder and label. invoke makes a fresh copy through create and starts it at state 0,
 * so each call begins a new collection.
 */
package ui.widgets

import Al.r_2
import T0.t_2
import ck.n_2
import kotlinx.coroutines.flow.Flow
import zl.s_2
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import Vj.i_2 as SuspendLambda

class DelayedFlowCoroutine(
    val label: Int,
    continuation: Continuation2<*>?,
    val stateHolder: androidx.compose.foundation.pager.PagerState
) : SuspendLambda(2, continuation), n_2 {
    var state = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> =
        DelayedFlowCoroutine(label, completion, stateHolder)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation2<*>) as DelayedFlowCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val pageFlow: Flow<Any?> = t_2.H(PagerStateLambda(stateHolder, 0))
            val delayedFlow = s_2.l(MappedFlow(pageFlow, 0), 2500L)
            val collector = r_2(stateHolder, label, 1)
            // state is set to 1 before collecting so that a later resume returns Unit. Any other
            // nonzero state throws.
            state = 1
            if (delayedFlow.c(collector, this) == suspended) return suspended
        }
        return Unit
    }
}
