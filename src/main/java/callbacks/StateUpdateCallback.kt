package callbacks

import androidx.compose.runtime.MutableState
import app.ui.compose2.StateUpdater

/**
 * Writes what it is given into [state] (DialogPickerLambda case 0 passes kind 2 with the screen's
 * Boolean state): a retried request leaves the state as it is, a request given up clears it (false).
 */
class StateUpdateCallback(private val state: MutableState<Any?>, private val kind: Int) : StateUpdater, (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }

    override fun onRequest(retry: Boolean) {
        if (!retry) invoke(false)
    }
}
