/*
 * Moves the offset by delta at once, without animation, clamped to 0..maxOffset. Example: value
 * 550, delta 100 and max 600 snap to 600.
 */
package app.drawer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class NudgeDrawerOffset(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val delta: Float,
    private val maxOffset: Float,
) {
    suspend operator fun invoke() {
        val target = (offsetAnimatable.value + delta).coerceIn(0f, maxOffset)
        offsetAnimatable.snapTo(target)
    }
}
