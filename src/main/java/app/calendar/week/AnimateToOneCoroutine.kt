package app.calendar.week

import androidx.compose.animation.core.Animatable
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
