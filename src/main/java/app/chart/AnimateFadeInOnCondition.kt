/*
 * Either launches the fade-in sequence on the given scope without waiting for it, or snaps alpha
 * straight to fully opaque.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun animateFadeInOnCondition(condition: Boolean, coroutineScope: CoroutineScope, animateAlpha: Animatable<Float, AnimationVector1D>) {
    if (condition) {
        // This returns before the fade finishes.
        coroutineScope.launch {
            animateFadeInSequence(animateAlpha)
        }
    } else {
        animateAlpha.snapTo(1f)
    }
}
