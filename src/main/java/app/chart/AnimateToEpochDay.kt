/*
 * Suspending action that runs an 800 ms tween on the held Animatable until it equals the epoch day
 * of targetDate as a Float, ignoring the scope argument.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

/** Animates the given value to the epoch day of [targetDate]. */
class AnimateToEpochDay(
    val animatable: Animatable<Float, AnimationVector1D>,
    val targetDate: LocalDate
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The epoch day counts days since 1970-01-01, so a date ten days after that gives 10f; the
        // call suspends until the animation ends.
        animatable.animateTo(
            targetDate.toEpochDay().toFloat(),
            tween(800, easing = f0.A_2.a)
        )
    }
}
