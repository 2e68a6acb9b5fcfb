package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The three animations PlanStateEffect launches after a gesture on the share card
// (ShareGestureTransform): each moves one animatable to the target the gesture set. The trailing
// continuation is the slot the compiled launch blocks are built with (null there).

/** Moves the card's offset to [targetOffset]. */
class UpdateDailyRecordContinuation(
    private val targetOffset: MutableState<Offset>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val offset: Animatable<Offset, AnimationVector2D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offset.animateTo(targetOffset.value)
    }
}

/** Turns the card to [targetRotation] degrees. */
class StatusCollector(
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val targetRotation: MutableFloatState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        rotation.animateTo(targetRotation.floatValue)
    }
}

/** Scales the card to [targetScale]. */
class ProgressCollector(
    private val scale: Animatable<Float, AnimationVector1D>,
    private val targetScale: MutableFloatState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scale.animateTo(targetScale.floatValue)
    }
}
