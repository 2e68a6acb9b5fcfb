// kotlinx.coroutines' DistinctFlowImpl as the minifier left it (zl.i_2; internal to the library): the
// flow distinctUntilChanged builds. e is its key selector, f its equivalence test; a value passes on
// only when its key is not equivalent to the last passed one. Own code over the public Flow API.
package zl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class i_2(
    @JvmField val d: Flow<Any?>,
    @JvmField val e: (Any?) -> Any?,
    @JvmField val f: (Any?, Any?) -> Boolean
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var previousKey: Any? = Al.c_2.b
        d.collect { value ->
            val key = e(value)
            if (previousKey === Al.c_2.b || !f(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
