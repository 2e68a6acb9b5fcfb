package common

import androidx.compose.runtime.MutableState

/** Writes what it is handed into [state] (kind 23: the progress sheet's searched widgets). */
class StateCallback(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
