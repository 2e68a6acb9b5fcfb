package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import f0.A_2

/**
 * Animates a pulse effect on the indicator by temporarily increasing its scale.
 *
 * @param active Indicates if the pulse should be animated.
 * @param imageSizeAnimatable The Animatable instance controlling the indicator's size.
 */
suspend fun animateProgressPulse(
    active: Boolean,
    imageSizeAnimatable: Animatable<Float, AnimationVector1D>
) {
    // When inactive, the function returns immediately and the size keeps its current value.
    if (!active) return
    // Grows to 1.2 and then returns to 1.0, taking 600 ms in total. The second step starts only
    // after the first completes.
    imageSizeAnimatable.animateTo(
        targetValue = 1.2f,
        animationSpec = tween(durationMillis = 300, easing = A_2.a)
    )
    imageSizeAnimatable.animateTo(
        targetValue = 1.0f,
        animationSpec = tween(durationMillis = 300, easing = A_2.a)
    )
}
