/*
 * Moves a progress animation toward 1 by wall-clock time elapsed since a start time, re-aiming at
 * the current fraction after random pauses. When done, it sets progressState to 3, settles at 1
 * and calls onFinished.
 */
package app.animatedtext

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import app.coach.FlameProgressState
import f0.A_2
import kotlin.random.Random
import kotlinx.coroutines.delay

class FlameProgressAnimation(
    private val uiState: FlameProgressState?,
    private val durationSeconds: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onFinished: () -> Unit,
    private val progressState: MutableIntState
) {
    suspend fun run() {
        val startSeconds = uiState?.startSeconds
        // startSeconds is scaled to millis; without it, timing starts now. For example, a 30 s
        // duration with 12 s elapsed gives progress 0.4.
        val startTime = startSeconds?.let { it * 1000L } ?: System.currentTimeMillis()
        val endTime = startTime + (durationSeconds * 1000L)
        val total = (endTime - startTime).toFloat()
        while (true) {
            // Already complete: leave without the final step.
            if (animatable.value >= 1.0f) return
            val now = System.currentTimeMillis()
            val progress = ((now - startTime).toFloat() / total).coerceIn(0f, 1f)
            animatable.animateTo(progress, tween(500, 0, A_2.b))
            // The loop stops once the value reaches 1 or the end time has passed. Otherwise it
            // waits a random 600 to 1999 ms before re-aiming.
            if (animatable.value >= 1.0f || now >= endTime) break
            delay(Random.nextLong(600, 2000))
        }
        progressState.intValue = 3
        animatable.animateTo(1.0f)
        onFinished()
    }
}
