/*
 * When invoked from a coroutine, moves the shared overscroll Animatable to 1f over 500 ms with
 * linear easing, suspending until the animation finishes or is cancelled.
 */
package app.priveria.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class OverscrollBounceAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        animatable.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 500, easing = LinearEasing))
    }
}
