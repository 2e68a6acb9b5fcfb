/*
 * Springs the diet-calorie animatable back to 0. A damping ratio of 1 settles without overshoot,
 * and the stiffness of 300 sets how fast it settles.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun InitialValueAnimationJob(
    dietCalProgressAnimatable: Animatable<Float, AnimationVector1D>
) {

    val targetValue = 0f
    // Suspends until the spring settles or another animation on this animatable interrupts it.
    dietCalProgressAnimatable.animateTo(
        targetValue = targetValue,
        animationSpec = spring(
            dampingRatio = 1f, // No bouncing
            stiffness = 300f
        )
    )
}
