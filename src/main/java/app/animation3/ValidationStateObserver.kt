/*
 * A pointer handler that waits for a first press and sets result to false if enabled is off. It
 * then waits until no pointer is pressed or retry is off, and finally sets result to true.
 */
package app.animation3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

private suspend fun AwaitPointerEventScope.ValidationStateObserver(
    enabledFlow: MutableState<Boolean>,
    resultFlow: MutableState<Boolean>,
    retryFlow: MutableState<Boolean>
) {
    awaitFirstDown()
    // When enabled is true, result keeps its previous value until the end.
    if(!enabledFlow.value) {
        resultFlow.value = false
    }

    // Keep waiting while any pointer is still pressed and retrying is allowed
    var event = awaitPointerEvent(PointerEventPass.Main)
    // Retry is read only after each new event, so turning it off takes effect on the next pointer
    // event.
    while (event.changes.any { it.pressed } && retryFlow.value) {
        event = awaitPointerEvent(PointerEventPass.Main)
    }
    resultFlow.value = true
}
