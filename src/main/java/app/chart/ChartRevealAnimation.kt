package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

/**
 * Restarts the reveal from zero, waits briefly and animates it to full
 */
suspend fun ChartRevealAnimation(animatedProgress: Animatable<Float, AnimationVector1D>) {
    // Snapping to zero first makes each call replay the whole reveal, even after a previous one
    // has finished.
    animatedProgress.snapTo(0f)
    delay(50)
    animatedProgress.animateTo(1f, animationSpec = tween(
        durationMillis = 800,
        easing = CubicBezierEasing(0.6f, 0.0f, 1.0f, 1.0f)
    ))
}
