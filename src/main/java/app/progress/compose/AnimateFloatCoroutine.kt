/*
 * Suspends while scale animates to initialScale with a 300 ms tween; the call returns once the
 * animation has finished.
 */
package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateFloat(initialScale: Float, scale: Animatable<Float, AnimationVector1D>) {
    scale.animateTo(
        initialScale,
        tween(durationMillis = 300)
    )
}
