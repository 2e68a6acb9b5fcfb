/*
 * Calls onFinished at once when already expanded; otherwise it sets visibleState to true, waits
 * 350 ms, then calls onFinished.
 */
package app.animatedtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedExpandCallback(
    private val expanded: Boolean,
    private val onFinished: () -> Unit,
    private val visibleState: MutableState<Boolean>
) {
    suspend fun run() {
        if (expanded) {
            onFinished()
            return
        }
        visibleState.value = true
        delay(350)
        onFinished()
    }
}
