package app.calendar.week

import androidx.compose.animation.core.Animatable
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
