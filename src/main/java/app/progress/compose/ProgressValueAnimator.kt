package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Animates the Y offset of the progress indicator to the clamped target position.
 *
 * @param animatable The Animatable instance controlling the Y offset.
 * @param offsetY The requested Y offset before clamping.
 * @param imageSizePx The size of the component.
 * @param maxWidthPx Reference for UI constraints.
 * @param maxHeightPx Reference for UI constraints.
 */
suspend fun animateProgressValue(
    animatable: Animatable<Float, AnimationVector1D>,
    offsetY: Float,
    imageSizePx: Float,
    maxWidthPx: MutableState<Float>,
    maxHeightPx: MutableState<Float>
) {
    // The target is clamped before animating, so the 300 ms tween never aims outside the bounds
    // computed by clampOffsetY. The caller stays suspended until the animation finishes or is
    // cancelled.
    animatable.animateTo(
        targetValue = clampOffsetY(
            offsetY = offsetY,
            maxWidthPx = maxWidthPx,
            maxHeightPx = maxHeightPx,
            imageSizePx = imageSizePx
        ),
        animationSpec = tween(durationMillis = 300)
    )
}
