/*
 * Suspends while animating the Animatable to targetAlpha, converted to Float, over a 600 ms tween.
 */
package app.calories

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun AlphaAnimationCoroutine(
    animatable: Animatable<Float, *>,
    targetAlpha: Double,
) {
    animatable.animateTo(
        targetAlpha.toFloat(),
        animationSpec = tween(600)
    )
}
