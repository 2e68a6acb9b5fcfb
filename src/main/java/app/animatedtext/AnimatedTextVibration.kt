/*
 * Animates a float value from where it stands up to the measured text height plus extraHeight,
 * with a duration that grows with that height. While the animation runs, a vibration loop runs in
 * its own coroutine on scope. onFinished is called after the animation completes.
 */
package app.animatedtext

import androidx.compose.ui.text.TextLayoutResult
import android.os.Vibrator
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import f0.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnimatedTextVibration(
    private val onFinished: () -> Unit,
    private val extraHeight: Float,
    private val heightPerMilli: Float,
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val textHeightState: MutableState<TextLayoutResult?>,
    private val vibrator: Vibrator
) {
    private var vibrationJob: Job? = null

    suspend fun run() {
        // With no measured layout yet, it returns without animating and without calling
        // onFinished.
        val textLayout = textHeightState.value ?: return
        // The low 32 bits of the packed size hold the height.
        val textHeight = textLayout.size.height.toFloat()
        // Zero-height text skips the animation but still reports completion.
        if (textHeight <= 0f) {
            onFinished()
            return
        }
        val finalValue = textHeight + extraHeight
        // For example, finalValue 240 and heightPerMilli 480 give 240 / 480 * 850 = 425 ms, and
        // toInt truncates any fraction.
        var animationTime = (finalValue / heightPerMilli * 850).toInt()
        // A negative extraHeight can make this zero or negative, so it is floored at 1 ms.
        if (animationTime < 1) animationTime = 1
        // The loop is launched before animateTo suspends, so both start together, and the job is
        // kept for the finally block.
        vibrationJob = scope.launch { vibrationLoop(animationTime, vibrator) }
        Log.d("ANIMATATION_TEXT", "durationMilis $animationTime")
        try {
            animatable.animateTo(
                targetValue = finalValue,
                animationSpec = tween(
                    durationMillis = animationTime,
                    delayMillis = 0,
                    easing = A_2.d
                )
            )
        } finally {
            // Runs even if animateTo is cancelled, so the vibration stops with the animation.
            vibrationJob?.cancel()
        }
        onFinished()
    }
}
