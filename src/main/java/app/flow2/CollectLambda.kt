/*
 * Reads pointer events in the given pass until a press ends, and leaves the outcome in the shared
 * result ref rather than returning it. The outcome is PressReleased with the first change once
 * every pointer is up, PressConfirmed for classification 2, or PressCanceled when a change is
 * consumed or out of bounds. Callers read result.element after invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.flow2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

class CollectLambda(
    private val pass: PointerEventPass,
    private val result: Ref.ObjectRef<Any?>
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        while (true) {
            val event = scope.awaitPointerEvent(pass)
            val changes = event.changes
            // Every pointer lifted: report the release with the first change
            if (changes.all { it.changedToUp() }) {
                result.element = PressReleased(changes[0])
                return
            }
            if (event.classification == 2) {
                result.element = PressConfirmed
                return
            }
            if (changes.any { it.isConsumed || it.isOutOfBounds(scope.size, scope.extendedTouchPadding) }) {
                result.element = PressCanceled
                return
            }
            // The final pass may still have consumed the event
            val finalEvent = scope.awaitPointerEvent(PointerEventPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                result.element = PressCanceled
                return
            }
        }
    }
}
