/*
 * Animates a float Animatable to the target after passing it through UnitConverter.scale with
 * toDecimals = 1, over a 600 ms tween.
 */
package app.calories

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import units.UnitConverter

suspend fun animateTranslation(
    animatable: Animatable<Float, *>,
    targetValue: Double
) {
    animatable.animateTo(
        targetValue = UnitConverter.scale(
            number = targetValue,
            toDecimals = 1
        ).toFloat(),
        animationSpec = tween(durationMillis = 600)
    )
}
