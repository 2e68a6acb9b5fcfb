package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Animates the swipe offset back to its resting position with the default spec.
suspend fun resetSwipeOffset(swipeOffsetXPx: Animatable<Float, AnimationVector1D>) {
    // Suspends the caller while the offset animates back to 0.
    swipeOffsetXPx.animateTo(0f)
}
