package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Animates from whatever value is currently held down to 0 over 800 ms.
 */
suspend fun animateFromZero(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing)
    )
}

/**
 * The launch block SwipeChartAnimation starts for the swipe offset: [animateFromZero] of
 * [animatable] (the continuation argument of its compiled form is not kept).
 */
class AnimateFromZero(
    val animatable: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateFromZero(animatable)
}
