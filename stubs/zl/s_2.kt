// Stand-in for the class the minifier merged from kotlinx.coroutines.flow statics as zl.s_2
// (StateFlowKt and FlowKt): b is MutableStateFlow(value) (u0_2), l debounce(timeoutMillis), m
// distinctUntilChanged() and k collectLatest(action). Each hands on to kotlinx.coroutines.
@file:OptIn(FlowPreview::class)

package zl

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

object s_2 {
    /** MutableStateFlow(value), as the minifier's u0_2 */
    @JvmStatic
    fun b(value: Any?): u0_2 = u0_2(value)

    /** flow.debounce(timeoutMillis) */
    @JvmStatic
    fun <T> l(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

    /** flow.distinctUntilChanged() */
    @JvmStatic
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** flow.collectLatest(action) */
    @JvmStatic
    suspend fun <T> k(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
}
