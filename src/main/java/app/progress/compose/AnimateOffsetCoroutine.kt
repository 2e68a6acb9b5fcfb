/*
 * Computes a target from PhotoCompareComposables.clampOffsetX using both offset states and the old
 * and new scale, then animates the offsetY Animatable to it over 300 ms.
 */
package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal suspend fun animateOffset(
    offsetY: Animatable<Float, AnimationVector1D>,
    oldScale: Float,
    newScale: Float,
    offsetX: MutableState<Float>,
    offsetY1: MutableState<Float>
) {
    val clamped = PhotoCompareComposables.clampOffsetX(offsetX, offsetY1, oldScale, newScale)
    offsetY.animateTo(
        clamped,
        tween(durationMillis = 300)
    )
}
