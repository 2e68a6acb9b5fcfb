package app.calendar.week

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

suspend fun animateToOneCoroutine(
    offsetX: Animatable<Float, AnimationVector1D>,
    animationSpec: SpringSpec<Float>
) {
    val offsetXValue: Float = 1f
    // Springs the offset to 1 with the caller's spec and suspends until it finishes.
    offsetX.animateTo(
        targetValue = offsetXValue,
        animationSpec = animationSpec
    )
}

/**
 * The launch block PlanScreenLoader starts to spring [offsetX] to 1: [animateToOneCoroutine] with the loader's
 * spring spec [animationSpec] (the continuation argument of its compiled form is not kept).
 */
class AnimateToOneCoroutine(
    val offsetX: Animatable<Float, AnimationVector1D>,
    val animationSpec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateToOneCoroutine(offsetX, animationSpec as SpringSpec<Float>)
}
