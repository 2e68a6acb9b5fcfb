// A readable name the decompiled code (package app.ui.compose2) gives to kotlinx.coroutines'
// StateFlowImpl.updateState(expectedState, newState), the internal step of MutableStateFlow's value
// setter, which the code calls as updateState(null, value): it sets the flow's value.
package app.ui.compose2

import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow.value = [value] (StateFlowImpl.updateState(null, value)); always true. */
@Suppress("UNUSED_PARAMETER")
fun <T> MutableStateFlow<T>.placeEvent(expectedState: Any?, value: T): Boolean {
    this.value = value
    return true
}
