package app.priveria.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Collects a snapshot flow of the pager state and hands it to the callback with the items.
class CollectItemsSuspendLambda(
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val onPageChanged: ck.k_2,
    val items: List<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : Vj.i_2(2, completion), ck.n_2 {
    var state: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // Each invoke builds a fresh instance with state 0, so one instance's progress never leaks
        // into another run.
        return CollectItemsSuspendLambda(
            pagerState,
            onPageChanged,
            items,
            completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(
            p1,
            p2 as kotlin.coroutines.Continuation<*>
        ) as CollectItemsSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val invokeSuspend: Any? = COROUTINE_SUSPENDED
        // State 0 starts collecting, state 1 resumes after suspension, and any other state throws.
        when (this.state) {
            0 -> {
                obj.getOrThrow()
                // The current page as a snapshot flow; each page hands its item to the callback (as
                // PaywallComposables' PaywallContent does in source form).
                val pageFlow = snapshotFlow { pagerState.currentPage }
                val collector = FlowCollector<Int> { page -> onPageChanged(items[page]) }
                // Set before collecting so that a resume after suspension lands in branch 1.
                this.state = 1
                // If collection suspends, the marker goes back to the caller and the rest runs on
                // resume.
                val collect: suspend () -> Unit = { pageFlow.collect(collector) }
                if (collect.startCoroutineUninterceptedOrReturn(this) === invokeSuspend) {
                    return invokeSuspend
                }
            }
            1 -> obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
