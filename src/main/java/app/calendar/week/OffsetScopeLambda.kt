/*
 * Takes a target offset and launches a new coroutine in scope that moves offsetX there: id 0 uses
 * animateOffsetXTo, any other id settleOffsetX. Each call returns without waiting for the move.
 */
package app.calendar.week

import androidx.compose.animation.core.Animatable
import app.swipe.settleOffsetX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffsetScopeLambda(
    val scope: CoroutineScope,
    val offsetX: Animatable<Float, *>,
    val id: Int,
) : Function1<Float, Unit> {
    override fun invoke(target: Float) {
        when (id) {
            0 -> scope.launch { animateOffsetXTo(offsetX, target) }
            else -> scope.launch { settleOffsetX(offsetX, target) }
        }
    }
}
