/*
 * Moves the diet-calorie animatable part of the way toward an added increment, caps the result so
 * that it plus the fats value stays at or below 120, and then jumps straight to it.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp as ProgressCount
import androidx.compose.ui.util.lerp as lerpFloat

private suspend fun ClampedProgressAnimator(
    dietCalProgressAnimatable: Animatable<Float, AnimationVector1D>,
    incrementalValue: Float,
    fatsProgressAnimatable: Animatable<ProgressCount, AnimationVector1D>
) {
    // With fraction 0.28 this works out to current plus 0.28 times the increment: a value of 50
    // with an increment of 10 gives 52.8.
    val targetValue = lerpFloat(
        dietCalProgressAnimatable.value,
         dietCalProgressAnimatable.value + incrementalValue,
        0.28F)

    // Constrain the target to 120 - fatsProgressAnimatable.value
    val currentFatProgress = fatsProgressAnimatable.value.value
    val maxAllowedProgress = 120f - currentFatProgress
    // Only the upper bound is applied. With fats at 100 the cap is 20, so 52.8 becomes 20. Fats
    // above 120 give a negative cap.
    val clampedProgress = if (targetValue > maxAllowedProgress) maxAllowedProgress else targetValue


    // snapTo sets the value at once, with no animation.
    dietCalProgressAnimatable.snapTo(clampedProgress)
}
