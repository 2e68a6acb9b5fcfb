/*
 * Suspending action that runs an 800 ms tween on the held Animatable until it reaches 0f, ignoring
 * the scope argument and returning once the animation ends.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** Animates the given value back to 0f. */
class AnimateFloatToZero(
    val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends the caller until the value reaches 0f.
        animatable.animateTo(0f, tween(800, easing = f0.A_2.a))
    }
}
