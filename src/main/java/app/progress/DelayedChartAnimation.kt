/*
 * Animates a Float chart controller to the target weight with a 650 ms tween; animateTo suspends
 * the caller until the animation finishes or is cancelled.
 */
package app.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun delayedChartAnimation(
    targetWeight: Float,
    chartController: Animatable<Float, AnimationVector1D>
) {
    val spec = tween<Float>(
        durationMillis = 650
    )
    chartController.animateTo(
        targetValue = targetWeight,
        animationSpec = spec
    )
}
