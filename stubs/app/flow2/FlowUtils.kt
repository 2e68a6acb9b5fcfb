// The pointer waits the minifier left under this holder (app.flow2.FlowUtils): foundation's
// AwaitPointerEventScope.awaitFirstDown and waitForUpOrCancellation, taking the scope as their first
// argument (app/calendar/CollectFlagCoroutine.kt).
package app.flow2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

object FlowUtils {
    /** scope.awaitFirstDown(): the first pointer going down. */
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun awaitDown(scope: AwaitPointerEventScope): PointerInputChange = scope.awaitFirstDown()

    /** scope.waitForUpOrCancellation(pass): the last pointer going up, or null when the press is cancelled. */
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun awaitUp(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerInputChange? = scope.waitForUpOrCancellation(pass)
}
