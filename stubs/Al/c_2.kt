// kotlinx.coroutines' combineInternal as the minifier left it (Al.c_2.a; internal to the library), in the
// compiled form the decompiled flows call it (continuation, transform step, collector, flows): it combines
// the flows' latest values through the public combine and hands each array to the step (zl.Y_2), which
// emits to the collector. Returns COROUTINE_SUSPENDED while the collection suspends.
package Al

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import zl.Y_2
import kotlin.coroutines.Continuation

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(continuation: Continuation<Unit>, step: Y_2, collector: FlowCollector<Any?>, flows: Array<Flow<Any?>>): Any? {
        val block: suspend () -> Unit = {
            combine(flows.asList()) { values -> values }.collect { values -> step.emitCombined(collector, values) }
        }
        return (block as (Continuation<Unit>) -> Any?).invoke(continuation)
    }
}
