// kotlinx.coroutines' transform step of combine(flow1, flow2) { a, b -> ... } as the minifier left it (zl.Y_2;
// the library keeps its class private): built with the two-value transform in compiled form (a suspend
// lambda taking the two values and a continuation) and a continuation slot that is always null (Java
// passes them in that order, Kotlin callers slot first); for each pair of latest values it emits the
// transform's result to the collector. Al.c_2 drives it.
package zl

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class Y_2(
    /** The two-value transform in compiled form (the Java callers' form: it comes first). */
    private val transform: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    /** The Kotlin callers' form: the continuation slot first, then the transform. */
    constructor(completion: Continuation<*>?, transform: Any) : this(transform, completion)

    /** Emits transform(values[0], values[1]) to [collector]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun emitCombined(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (transform as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(values[0], values[1], continuation)
        }
        collector.emit(result)
    }
}
