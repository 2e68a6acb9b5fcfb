package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Animates from whatever value is currently held down to 0 over 800 ms.
 */
suspend fun animateFromZero(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing)
    )
}
