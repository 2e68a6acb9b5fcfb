/*
 * Sets the swipe-in progress held by the context Animatable. Forward, it jumps straight to 1;
 * reversed, it restarts from 0 and eases to 1 over 800 ms.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import picker.AnimationSpecs
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing

context(swipeInAnim: Animatable<Float, AnimationVector1D>)
suspend fun swipeSettleAnimation(reverse: Boolean) {
    if (!reverse) {
        swipeInAnim.snapTo(1f)
    } else {
        swipeInAnim.snapTo(0f)
        swipeInAnim.animateTo(1f, AnimationSpecs.tween(
            durationMillis = 800,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        ))
    }
}
