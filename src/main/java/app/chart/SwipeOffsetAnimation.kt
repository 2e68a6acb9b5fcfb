/*
 * Moves the swipe offset at once by half the horizontal drag, with no animation.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

/**
 * Handle swipe drag animation
 */
suspend fun SwipeOffsetAnimation(
    swipeOffsetPx: Animatable<Float, AnimationVector1D>,
    dragAmount: Offset,
) {
    // For example, a 40 px drag moves the offset 20 px; the vertical component is ignored.
    val delta = dragAmount.x * 0.5f  // Apply dampening
    val newOffset = swipeOffsetPx.value + delta
    swipeOffsetPx.snapTo(newOffset)
}
