/*
 * Jumps scale to clampedScale without animating; a zero or negative value leaves scale unchanged.
 */
package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun scaleAnimation(clampedScale: Float, scale: Animatable<Float, AnimationVector1D>) {
    if (clampedScale > 0f) {
        scale.snapTo(clampedScale)
    }
}
