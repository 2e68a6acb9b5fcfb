// kotlinx.coroutines' catch operator as the minifier left it (zl.y_2: catch's flow class, private to
// the library): built with the upstream flow and the action in compiled form (a suspend lambda taking
// the collector, the error and a continuation, as app.blog.ErrorLogger); errors of the upstream flow
// go to the action through the public catch. Its values are the upstream's, typed as its collector
// takes them. The minifier merged the map operator's flow into the same class: built with the upstream
// flow, the transform (a suspend function of one value) and the kind, each upstream value is emitted
// as the transform's result (the public map).
package zl

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class y_2<T> private constructor(private val source: Flow<*>, private val action: Any, private val kind: Int) : Flow<T> {
    constructor(source: Flow<*>, action: Function3<Any?, Any?, Any?, Any?>) : this(source, action, 0)

    /** The map form: [transform] of each upstream value. */
    constructor(source: Flow<*>, transform: suspend (Any?) -> T, kind: Int) : this(source, transform as Any, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        if (kind != 0) {
            val transform = action as suspend (Any?) -> T
            (source as Flow<Any?>).map { transform(it) }.collect(collector)
            return
        }
        val handler = action as Function3<Any?, Any?, Any?, Any?>
        (source as Flow<T>).catch { e ->
            val downstream = this
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> handler.invoke(downstream, e, cont) }
        }.collect(collector)
    }
}
