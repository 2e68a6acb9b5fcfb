/*
 * When invoked from a coroutine, drives the given overscroll Animatable linearly to 1f over 500 ms
 * and suspends the caller until that animation completes or is cancelled.
 */
package app.priveria.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class OverscrollResetAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        animatable.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 500, easing = LinearEasing))
    }
}
