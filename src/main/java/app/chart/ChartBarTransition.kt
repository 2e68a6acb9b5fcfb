package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Chart transition: restarts and animates the reveal, or shows the chart fully at once
 */
suspend fun ChartBarTransition(
    isNavigating: Boolean,
    animatedProgress: Animatable<Float, AnimationVector1D>,
) {
    if (isNavigating) {
        // Restart the reveal from zero
        animatedProgress.snapTo(0f)
        // Unlike ChartRevealAnimation, this starts right after the snap with no delay, and it
        // suspends until the 800 ms run ends or is cancelled.
        animatedProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 800,
                easing = f0.A_2.a
            )
        )
    } else {
        // Show fully without animation
        animatedProgress.snapTo(1f)
    }
}
