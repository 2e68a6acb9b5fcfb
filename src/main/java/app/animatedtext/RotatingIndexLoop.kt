/*
 * While the animatable stays below 1, it cycles indexState through 0, 1, 2, 3 and back every 1.5
 * s. The index moves before the first wait.
 */
package app.animatedtext

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class RotatingIndexLoop(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val indexState: MutableIntState
) {
    suspend fun run() {
        while (animatable.value < 1.0f) {
            indexState.intValue = (indexState.intValue + 1) % 4
            delay(1500L)
        }
    }
}
