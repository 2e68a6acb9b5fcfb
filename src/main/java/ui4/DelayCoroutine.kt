package ui4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/**
 * Animates [progress] to 1 over 2.5 seconds; [animationState] is captured but not used.
 */
suspend fun DelayCoroutine(progress: Animatable<Float, AnimationVector1D>, animationState: h.d_2) {
    // Linear with no delay: starting from 0, progress reaches 0.5 after 1.25 seconds.
    progress.animateTo(1f, tween(2500, 0, LinearEasing))
}
