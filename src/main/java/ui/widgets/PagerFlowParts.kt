package ui.widgets

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation

/*
 * The pieces DelayedFlowCoroutine (the widget pager's auto-advance) chains: the page a snapshot flow
 * reads, the page flow it maps, and its collection in compiled form.
 */

/** The snapshot read of the pager [state] (kind 0: its current page). */
class PagerStateLambda(private val state: PagerState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.currentPage
}

/** The pager's page flow (kind 0): each page once, until the page changes. */
class MappedFlow(private val pages: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = pages.distinctUntilChanged().collect(collector)
}

/** Flow.collect(collector) in its compiled form: Unit, or COROUTINE_SUSPENDED while it suspends. */
@Suppress("UNCHECKED_CAST")
internal fun Flow<Any?>.c(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? {
    val block: suspend () -> Unit = { collect(collector) }
    return (block as (Continuation<*>) -> Any?).invoke(continuation)
}
