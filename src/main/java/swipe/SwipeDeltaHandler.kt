package swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drag deltas of a swipeable row (the draggable state's onDelta): each moves [offset] by the
 * delta on [scope]. Kind 2 (the coach's chat history rows) moves only leftwards, towards the delete
 * side, and marks [swipingState] while the row is out of its place.
 */
class SwipeDeltaHandler(
    private val scope: CoroutineScope,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val swipingState: MutableState<Boolean>,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        scope.launch {
            val target = offset.value + delta
            offset.snapTo(if (kind == 2) target.coerceAtMost(0f) else target)
            swipingState.value = offset.value != 0f
        }
    }
}
