package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [flows] combined (kotlinx combine): each time one of them emits, [transform] gets
 * every flow's latest value, in the flows' order, and its result is emitted.
 */
class CombinedFlowArray(
    private val flows: Array<out Flow<*>>,
    private val transform: suspend (Array<Any?>) -> Any?,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.asList() as List<Flow<Any?>>) { values -> transform(values) }.collect(collector)
    }
}
