package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Animates the vertical position of the progress indicator.
 *
 * @param offsetYAnimatable The Animatable instance representing the Y offset.
 * @param dragAmount The amount of drag applied by the user.
 * @param imageSizeAnimatable The Animatable instance holding the component size used for clamping.
 * @param maxWidthPx Reference for UI constraints.
 * @param maxHeightPx Reference for UI constraints.
 */
suspend fun animateProgressY(
    offsetYAnimatable: Animatable<Float, AnimationVector1D>,
    dragAmount: Offset,
    imageSizeAnimatable: Animatable<Float, AnimationVector1D>,
    maxWidthPx: MutableState<Float>,
    maxHeightPx: MutableState<Float>
) {
    // Only 35% of the drag is applied. For example, a 100 px drag moves the target 35 px from the
    // current value.
    val newY = offsetYAnimatable.value + dragAmount.y * 0.35f
    // Clamped using the current animated size. A new call cancels a running tween, and the next
    // target starts from the interrupted value.
    offsetYAnimatable.animateTo(
        targetValue = clampOffsetY(
            offsetY = newY, 
            maxWidthPx = maxWidthPx, 
            maxHeightPx = maxHeightPx, 
            imageSizePx = imageSizeAnimatable.value
        ),
        animationSpec = tween(durationMillis = 300)
    )
}

/**
 * The launched form of [animateProgressY] (AnimateGraphContinuation): [dragAmount] is the drag's
 * packed Offset, [imageSizeAnimatable] the size used for clamping, [maxWidthPx]/[maxHeightPx] the bounds.
 */
class ProgressYAnimator(
    private val offsetYAnimatable: Animatable<Float, AnimationVector1D>,
    private val dragAmount: Long,
    private val imageSizeAnimatable: Animatable<Float, AnimationVector1D>,
    private val maxWidthPx: MutableState<Float>,
    private val maxHeightPx: MutableState<Float>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        animateProgressY(offsetYAnimatable, Offset(dragAmount), imageSizeAnimatable, maxWidthPx, maxHeightPx)
}
