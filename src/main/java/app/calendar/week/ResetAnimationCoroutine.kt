/*
 * Springs a drag offset back to zero. It is offered as a plain suspend function and as a class
 * that wraps it as a coroutine launch block.
 */
package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun ResetAnimationCoroutine(offsetX: Animatable<Float, AnimationVector1D>) {
    // spring() uses default damping and stiffness. The call suspends until the value settles, or
    // until another animateTo on the same Animatable cancels it.
    offsetX.animateTo(0f, spring())
}

/** ResetAnimationCoroutine as the launch block ThresholdCheckEffect starts (continuation slot null). */
class ResetAnimationCoroutine(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ResetAnimationCoroutine(offsetX)
}
