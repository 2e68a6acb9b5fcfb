/*
 * Plays a single pulse on an Animatable scale as a suspend function taking a CoroutineScope. It
 * takes about 150 ms to grow to 1.05, holds for 100 ms, then takes 150 ms to return, suspending
 * for roughly 400 ms until done.
 */
package app.databasetab

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PulseAnimationCoroutine(
    private val progress: Animatable<Float, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Grow slightly, hold briefly, then return to the original scale.
        progress.animateTo(1.05f, tween(durationMillis = 150, easing = FastOutSlowInEasing))
        delay(100L)
        // The target is a fixed 1.0 rather than the starting value, so a pulse that begins from
        // any other value still ends at 1.0.
        progress.animateTo(
            1.0f,
            tween(durationMillis = 150, easing = FastOutSlowInEasing),
        )
    }
}
