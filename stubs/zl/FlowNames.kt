// Names the minifier left for kotlinx.coroutines.flow members in package zl.
package zl

/** StateFlowImpl.k, the minifier's name for setting a MutableStateFlow's value. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.k(value: T) {
    this.value = value
}
