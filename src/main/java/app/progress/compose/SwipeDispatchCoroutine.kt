/*
 * Tracks one pointer gesture from its first down until no pointer stays pressed. Each change goes
 * into a VelocityTracker, and each non-zero move is launched as its own DragOffsetCoroutine on the
 * outer scope. The loop therefore keeps reading events without waiting for drag steps to finish.
 * After release, a fast enough velocity launches a FlingCoroutine that uses the same animatables
 * and states.
 */
package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Follows one pointer gesture: every non-zero move launches a drag step, and a release faster
 * than 200 px/s in either axis launches a fling.
 */
class SwipeDispatchCoroutine(
    val scope: CoroutineScope,
    val offsetX: Animatable<Float, AnimationVector1D>,
    val offsetY: Animatable<Float, AnimationVector1D>,
    val rotation: Animatable<Float, AnimationVector1D>,
    val positionState: MutableState<*>,
    val swipeState: MutableState<*>,
) {
    /** The form PointerGestureHandler builds it in, with the (unused) continuation of a suspend lambda. */
    constructor(
        scope: CoroutineScope,
        offsetX: Animatable<Float, AnimationVector1D>,
        offsetY: Animatable<Float, AnimationVector1D>,
        rotation: Animatable<Float, AnimationVector1D>,
        positionState: MutableState<*>,
        swipeState: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(scope, offsetX, offsetY, rotation, positionState, swipeState)

    suspend fun AwaitPointerEventScope.run() {
        // awaitFirstDown suspends until a pointer goes down, so nothing is tracked before the
        // press.
        val down = awaitFirstDown()
        val velocityTracker = VelocityTracker()
        // Seeding the tracker with the down position lets the velocity cover the whole gesture
        // from its start.
        velocityTracker.addPosition(down.uptimeMillis, down.position)
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)
            for (change in event.changes) {
                velocityTracker.addPosition(change.uptimeMillis, change.position)
                val delta = change.positionChange()
                // Changes that move nothing are neither forwarded nor consumed.
                if (delta != Offset.Zero) {
                    scope.launch {
                        DragOffsetCoroutine(delta, positionState, swipeState, offsetX, offsetY, rotation).run()
                    }
                    // Consuming the moved change stops other handlers that check consumption from
                    // acting on the same movement.
                    change.consume()
                }
            }
        } while (event.changes.any { it.pressed })
        // A maximum of Float.MAX_VALUE on both axes leaves the measured velocity effectively
        // uncapped.
        val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
        // Each axis is checked alone. For example, a velocity of (150, -250) px/s flings because
        // |-250| > 200, while (150, 180) does not.
        if (abs(velocity.x) > 200.0f || abs(velocity.y) > 200.0f) {
            scope.launch {
                FlingCoroutine(velocity, positionState, swipeState, offsetX, rotation, offsetY).run()
            }
        }
    }
}
