package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Moves the progress indicator by the given delta values.
 *
 * @param delta The x and y offset to add to the current position.
 * @param maxWidthPx Reference for UI constraints.
 * @param maxHeightPx Reference for UI constraints.
 * @param offsetXAnimatable The Animatable instance controlling the X offset.
 * @param offsetYAnimatable The Animatable instance controlling the Y offset.
 * @param imageSize The size of the component.
 */
suspend fun animateProgressOffset(
    delta: Offset,
    maxWidthPx: MutableState<Float>,
    maxHeightPx: MutableState<Float>,
    offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    offsetYAnimatable: Animatable<Float, AnimationVector1D>,
    imageSize: Animatable<Float, AnimationVector1D>
) {
    // Both new coordinates are computed from values read before either snap, so neither axis sees
    // the other's update.
    val newX = offsetXAnimatable.value + delta.x
    val newY = offsetYAnimatable.value + delta.y
    
    // Each axis is clamped separately using the current animated size. snapTo jumps immediately
    // and cancels any running animation on that Animatable. X is applied before Y.
    offsetXAnimatable.snapTo(
        clampOffsetX(
            offsetX = newX, 
            maxWidthPx = maxWidthPx, 
            maxHeightPx = maxHeightPx, 
            imageSizePx = imageSize.value
        )
    )
    
    offsetYAnimatable.snapTo(
        clampOffsetY(
            offsetY = newY, 
            maxWidthPx = maxWidthPx, 
            maxHeightPx = maxHeightPx, 
            imageSizePx = imageSize.value
        )
    )
}
