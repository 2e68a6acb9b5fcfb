package app.meals.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The end of a swipe of a coach history row (the draggable's onDragStopped): a row swiped past
 * [dismissThreshold] (px, negative: leftwards) is dismissed ([isDismissed], which removes its chat);
 * any other row springs back to its place. [restingOffset] keeps where the row came to rest and
 * [swipingState] is cleared once it is back.
 */
class MessageDragStopHandler(
    private val offset: Animatable<Float, AnimationVector1D>,
    private val dismissThreshold: Double,
    private val swipingState: MutableState<Boolean>,
    private val restingOffset: MutableFloatState,
    private val isDismissed: MutableState<Boolean>,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        if (offset.value < dismissThreshold) {
            restingOffset.floatValue = offset.value
            isDismissed.value = true
        } else {
            offset.animateTo(0f)
            restingOffset.floatValue = 0f
            swipingState.value = false
        }
    }
}
