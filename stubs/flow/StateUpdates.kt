// A readable name the decompiled code (ComposeClickAction) gives to kotlinx.coroutines' state-flow update
// step, called as setFlag(value, flow, null): it sets the flow's value.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object StateUpdates {
    /** flow.value = [value]; [expectedState] (always null at the call) is not compared. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> setFlag(value: T, flow: MutableStateFlow<T>, expectedState: Any?) {
        flow.value = value
    }
}
