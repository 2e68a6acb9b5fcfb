package Al

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspending callback that forwards each value to [f].
 */
class J_2(@JvmField val f: FlowCollector<Any?>) : suspend (Any?) -> Unit {
    /**
     * Suspends until f accepts the value, and exceptions from emit propagate to the caller.
     */
    override suspend fun invoke(p1: Any?) {
        f.emit(p1)
    }
}
