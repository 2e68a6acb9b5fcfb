/*
 * Animates overflow from the measured text height to that height plus targetHeightPx. It runs
 * vibrateOnChangeListener in a sibling coroutine for the same duration and cancels it when the
 * animation stops.
 */
package app.animatedtext

import android.os.Vibrator
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun vibrateOnChangeCoroutine(
    onAnimationFinished: () -> Unit, targetHeightPx: Float,
    rememberTextMeasurer: Float, scope: CoroutineScope,
    overflow: Animatable<Float, AnimationVector1D>,
    textLayoutResult: MutableState<IntSize?>,
    scale: Vibrator
) {
    // With no measured size it returns without calling onAnimationFinished, while a zero or
    // negative height calls it at once.
    val size = textLayoutResult.value ?: return
    val startHeight = size.height.toFloat()
    if (startHeight <= 0f) {
        onAnimationFinished()
        return
    }

    // For example, a height of 120 plus 80 gives 200; with rememberTextMeasurer at 100, the
    // duration below is 200 / 100 * 850 = 1700 ms.
    val safeTargetHeight = (startHeight + targetHeightPx)

    // 850 ms for each multiple of the reference height, at least 1 ms
    val durationMillis = (safeTargetHeight / rememberTextMeasurer * 850).toInt().coerceAtLeast(1)

    val result =
        scope.launch {
            vibrateOnChangeListener(durationMillis, scale)
        }

    Log.d("ANIMATED_CONTENT", "durationMillis $durationMillis")

    try {
        overflow.animateTo(
            safeTargetHeight, animationSpec = tween(
                durationMillis = durationMillis, easing = FastOutSlowInEasing
            )
        )
    } finally {
        // Runs even when animateTo is cancelled or throws, so the listener is stopped whenever the
        // animation stops. onAnimationFinished below runs only after a normal finish.
        result.cancel()
    }
    onAnimationFinished()
}
