package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

/**
 * Snapping to 0 first makes the fade always start invisible, even mid-animation. With the 50 ms
 * delay, it ends about 850 ms after the call.
 */
suspend fun animateFadeInSequence(animatable: Animatable<Float, AnimationVector1D>) {
    // Start invisible
    animatable.snapTo(0f)
    // Wait a bit for initial delay
    delay(50)
    // Animate to fully visible with fast acceleration at the end
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 800,
            easing = CubicBezierEasing(0.6f, 0f, 1f, 1f) // Fast acceleration at the end
        )
    )
}
