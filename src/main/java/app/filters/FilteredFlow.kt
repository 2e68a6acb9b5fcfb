package app.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow passing on only some of [upstream]'s values; [kind] says which. Kind 6
 * (app.meals.ui.LoadingFlowCoroutine): a loading flag's false values, i.e. the moments a load ends.
 */
class FilteredFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val passes = when (kind) {
                6 -> value == false
                else -> throw IllegalArgumentException("FilteredFlow kind $kind")
            }
            if (passes) collector.emit(value)
        }
    }
}
