package app.calendar.week

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

suspend fun resetOffsetCoroutine(
    offsetX: Animatable<Float, AnimationVector1D>,
    animationSpec: SpringSpec<Float>
) {
    val offsetXValue: Float = 0f
    // Springs the offset back to 0 with the caller's spec and suspends until it ends or is
    // cancelled.
    offsetX.animateTo(
        targetValue = offsetXValue,
        animationSpec = animationSpec
    )
}

/**
 * The launch block PlanScreenLoader starts to spring [offsetX] back to 0: [resetOffsetCoroutine] with the loader's
 * spring spec [animationSpec] (the continuation argument of its compiled form is not kept).
 */
class ResetOffsetCoroutine(
    val offsetX: Animatable<Float, AnimationVector1D>,
    val animationSpec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetOffsetCoroutine(offsetX, animationSpec as SpringSpec<Float>)
}
