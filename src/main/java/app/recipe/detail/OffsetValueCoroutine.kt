package app.recipe.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * Coroutine to animate the offset value of an Animatable Float object back to zero with a spring.
 * @param animatable Animatable Float object.
 */
suspend fun offsetValueCoroutine(
    animatable: Animatable<Float, AnimationVector1D>
) {
    val targetValue = 0f
    // Default spring; animateTo starts from the Animatable's current velocity.
    val animationSpec = spring<Float>()
    // Suspends until the value settles at 0.
    animatable.animateTo(
        targetValue = targetValue,
        animationSpec = animationSpec
    )
}

/** offsetValueCoroutine as the launch block app.calendar.week.ThresholdCheckEffect starts (continuation slot null). */
class OffsetValueCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = offsetValueCoroutine(animatable)
}
