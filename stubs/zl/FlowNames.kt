// Names the minifier left for kotlinx.coroutines.flow types in package zl: d0_2 is Flow.
package zl

import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines.flow.Flow */
typealias d0_2 = Flow<Any?>

/** StateFlowImpl.k, the minifier's name for setting a MutableStateFlow's value. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.k(value: T) {
    this.value = value
}
