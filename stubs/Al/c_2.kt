// kotlinx.coroutines' combineInternal as the minifier left it (Al.c_2.a; internal to the library): it
// combines the flows' latest values through the public combine and hands each array to the transform
// step, which emits to the collector. Two forms: the decompiled Java calls it compiled (continuation,
// step, collector, flows) and gets COROUTINE_SUSPENDED while the collection suspends; Kotlin callers
// call it as a suspend function (step, collector, flows), the step a zl.Y_2 or a compiled
// `suspend FlowCollector.(Array) -> Unit`.
package Al

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import zl.Y_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(continuation: Continuation<Unit>, step: Y_2, collector: FlowCollector<Any?>, flows: Array<Flow<Any?>>): Any? {
        val block: suspend () -> Unit = { a(step, collector, flows) }
        return (block as (Continuation<Unit>) -> Any?).invoke(continuation)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun a(step: Any, collector: FlowCollector<Any?>, flows: Array<out Flow<*>>) {
        combine(flows.asList() as List<Flow<Any?>>) { values -> values }.collect { values ->
            if (step is Y_2) {
                step.emitCombined(collector, values)
            } else {
                suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                    (step as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(collector, values, c)
                }
            }
        }
    }

    /**
     * The library's NULL marker (kotlinx.coroutines.flow.internal.NULL, internal): the "no value
     * yet" a collector's last key holds before its first value.
     */
    @JvmField
    val b: Any = Any()

    /**
     * withContextUndispatched (internal to the library): runs [block] with [value] in [context].
     * Plain stand-in: the public withContext does it; it restores the thread context elements
     * itself, so [countOrElement] (Cl.a_2.k's count of them) is not needed here.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun c(context: CoroutineContext, value: Any?, countOrElement: Any?, block: suspend (Any?) -> Unit) {
        withContext(context) { block(value) }
    }
}
