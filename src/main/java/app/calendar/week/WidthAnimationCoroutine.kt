/*
 * Slides a drag offset left by one item width, then marks the row as locked left. It is offered as
 * a suspend function and as a class wrapping it as a launch block.
 */
package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState

suspend fun WidthAnimationCoroutine(
    dragX: Animatable<Float, AnimationVector1D>,
    itemWidthPx: FloatState,
    isLockedLeft: MutableState<Boolean>
) {

    // Prints the target width to standard output on every run.
    println("itemWidthPx ${itemWidthPx.floatValue}")
    // Example: an item width of 120 px animates dragX to -120 over 150 ms, starting slowly and
    // ending fast.
    dragX.animateTo(
        targetValue = -itemWidthPx.floatValue,
        animationSpec = tween(150, easing = FastOutLinearInEasing)
    )
    // This is set only after the animation completes. If animateTo is cancelled, it throws and the
    // lock stays unset.
    isLockedLeft.value = true
}

/**
 * WidthAnimationCoroutine as the launch block ThresholdCheckEffect starts (built with the
 * continuation slot null).
 */
class WidthAnimationCoroutine(
    private val dragX: Animatable<Float, AnimationVector1D>,
    private val itemWidthPx: FloatState,
    private val isLockedLeft: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * itemWidthPx is read when the block runs, not when the object is built.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = WidthAnimationCoroutine(dragX, itemWidthPx, isLockedLeft)
}
