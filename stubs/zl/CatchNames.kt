// kotlinx.coroutines' Flow.catch as the minifier left it (zl.y_2(flow, action)), for the Kotlin files that
// still call it in that form: action is a compiled suspend lambda (collector, error, continuation), such
// as the flows' error printers. It runs for an upstream error with the collector downstream of catch.
package zl

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** flow.catch { e -> action(collector, e) } */
fun <T> y_2(flow: Flow<T>, action: Function3<Any?, Any?, Any?, Any?>): Flow<T> =
    flow.catch { e ->
        val collector = this
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> action.invoke(collector, e, cont) }
    }
