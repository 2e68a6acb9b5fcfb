@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.flow2

import app.compose.TouchPass
import app.compose.TouchPoints
import app.compose.TouchScope
import kotlin.jvm.internal.Ref

/**
 * Loops until the press ends, then writes PressReleased, PressConfirmed or PressCanceled into
 * result before returning.
 */
class CollectLambda(
    private val pass: TouchPass,
    private val result: Ref.ObjectRef<Any?>
) : suspend (TouchScope) -> Unit {

    override suspend fun invoke(scope: TouchScope) {
        while (true) {
            val event = scope.awaitEvent(pass)
            val changes = event.changes
            // Every pointer lifted: report the release with the first change
            if (changes.all { TouchPoints.changedToUp(it) }) {
                result.element = PressReleased(changes[0])
                return
            }
            // This is tested before consumption, so classification 2 confirms even when a change
            // was already consumed.
            if (event.classification == 2) {
                result.element = PressConfirmed
                return
            }
            if (changes.any { it.isConsumed() || TouchPoints.isOutOfBounds(it, scope.node.boundsSize, scope.extendedTouchPadding()) }) {
                result.element = PressCanceled
                return
            }
            // The final pass may still have consumed the event
            val finalEvent = scope.awaitEvent(TouchPass.Final)
            if (finalEvent.changes.any { it.isConsumed() }) {
                result.element = PressCanceled
                return
            }
        }
    }
}
