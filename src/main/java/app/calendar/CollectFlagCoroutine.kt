@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.calendar

import app.flow2.FlowUtils
import androidx.compose.ui.input.pointer.PointerEventPass as PointerPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerScope

// Reports false once a press starts and true once it ends.
suspend fun PointerScope.collectFlag(callback:(Boolean) -> Unit) {
    FlowUtils.awaitDown(this)
    callback.invoke(false)
    // If cancelled before release, true is never reported and the flag stays false.
    FlowUtils.awaitUp(this, PointerPass.Main)
    callback.invoke(true)
}
