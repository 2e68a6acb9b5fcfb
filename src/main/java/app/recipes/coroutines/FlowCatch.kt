package app.recipes.coroutines

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * kotlinx.coroutines' Flow.catch for a compiled suspend lambda (collector, error, continuation),
 * such as app.blog.ErrorLogger: the minified `zl.y_2(flow, action)` of the favorites search debounce.
 */
internal fun <T> catchWith(flow: Flow<T>, action: Function3<Any?, Any?, Any?, Any?>): Flow<T> =
    flow.catch { e ->
        val collector = this
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> action.invoke(collector, e, cont) }
    }
