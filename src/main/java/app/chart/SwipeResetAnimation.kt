/*
 * Springs the swipe offset back to zero with the default spring settings, suspending until it
 * settles or is interrupted.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * Animate swipe offset back to zero
 */
suspend fun SwipeResetAnimation(swipeOffsetPx: Animatable<Float, AnimationVector1D>) {
    swipeOffsetPx.animateTo(
        targetValue = 0f,
        animationSpec = spring()
    )
}
