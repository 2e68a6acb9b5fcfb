/*
 * Suspend block that compares stateHolder.k() with the items of scrollState and, in one of two
 * cases, calls scrollState.f with a target index and this continuation. States 1 and 2 record
 * which call was made, and both resume by returning Unit. Any other nonzero state throws, and
 * invoke always starts a fresh copy at state 0.
 */
package ui.widgets

import Qj.o_2
import ck.n_2
import androidx.compose.foundation.lazy.LazyListState
import r0.p_2
import r0.a
import r0.e
import r0.f
import r0.h
import r0.k
import u0.k
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import Vj.i_2 as SuspendLambda

class ScrollToItemCoroutine(
    val stateHolder: androidx.compose.foundation.pager.PagerState,
    val scrollState: LazyListState,
    continuation: Continuation2<*>?
) : SuspendLambda(2, continuation), n_2 {
    var state = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> =
        ScrollToItemCoroutine(stateHolder, scrollState, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation2<*>) as ScrollToItemCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val done = Unit
        if (state != 0) {
            if (state == 1) {
                result.getOrThrow()
                return done
            }
            if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
            return done
        }
        result.getOrThrow()
        val selected = stateHolder.k()
        val count = (scrollState.h().k as kotlin.collections.List<*>).size

        // Nothing is called when o_2.Q0 gives null for the list, or when selected falls into
        // neither branch below.
        val info = o_2.Q0(scrollState.h().k as kotlin.collections.List<*>) as androidx.compose.foundation.lazy.LazyListItemInfo?
        if (info != null) {
            val items = info as p_2
            val lastVisible = scrollState.e.b.i()
            if (selected > items.a - 1) {
                state = 1
                // Example: selected 7, count 5 and items.a 5 give 7 > 4, so f gets 7 - 5 + 2 = 4.
                val progress = selected - count + 2
                if (scrollState.f(progress, 0, this) == suspended) return suspended
            } else if (selected <= lastVisible + 1) {
                // Clamped at zero: selected 0 gives index 0, and selected 3 gives 2.
                val index = if (selected - 1 < 0) 0 else selected - 1
                state = 2
                if (scrollState.f(index, 0, this) == suspended) return suspended
            }
        }
        return done
    }
}
