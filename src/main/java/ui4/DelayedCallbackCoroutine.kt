/*
 * Suspends the caller for the whole animation, so completion work runs in sequence afterward.
 */
package ui4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/**
 * Animates [progress] to 1 over 2.5 seconds, then calls [onFinished].
 */
suspend fun DelayedCallbackCoroutine(progress: Animatable<Float, AnimationVector1D>, onFinished: Function0<Unit>) {
    progress.animateTo(1f, tween(2500, 0, LinearEasing))
    // Skipped if animateTo throws, for example when the coroutine is cancelled.
    onFinished()
}
