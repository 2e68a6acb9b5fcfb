// kotlinx.coroutines' catch operator as the minifier left it (zl.y_2: catch's flow class, private to
// the library): built with the upstream flow and the action in compiled form (a suspend lambda taking
// the collector, the error and a continuation, as app.blog.ErrorLogger); errors of the upstream flow
// go to the action through the public catch. Its values are the upstream's, typed as its collector
// takes them.
package zl

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class y_2<T>(private val source: Flow<*>, private val action: Function3<Any?, Any?, Any?, Any?>) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        (source as Flow<T>).catch { e ->
            val downstream = this
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> action.invoke(downstream, e, cont) }
        }.collect(collector)
    }
}
