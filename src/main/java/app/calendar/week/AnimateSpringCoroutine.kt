package app.calendar.week

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

suspend fun animateSpringCoroutine(
    offsetX: Animatable<Offset, AnimationVector2D>
) {
    // Springs the offset back to the origin. A stiffness of 400 sets how quickly it returns.
    offsetX.animateTo(
        targetValue = Offset.Zero,
        animationSpec = spring(stiffness = 400f)
    )
}

/**
 * The launch block PlanScreenLoader starts for the card's offset: [animateSpringCoroutine] of
 * [offsetX] (the continuation argument of its compiled form is not kept).
 */
class AnimateSpringCoroutine(
    val offsetX: Animatable<Offset, AnimationVector2D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateSpringCoroutine(offsetX)
}
