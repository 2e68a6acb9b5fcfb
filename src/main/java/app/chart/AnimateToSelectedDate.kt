package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

/**
 * Animates the window start to the date's epoch day over 800 ms and suspends until it finishes or
 * is cancelled. Day counts below 16,777,216 are exact as Float.
 */
suspend fun animateToSelectedDate(
    animatableStartDate: Animatable<Float, AnimationVector1D>,
    selectedDate: LocalDate
) {
    animatableStartDate.animateTo(
        selectedDate.toEpochDay().toFloat(),
        animationSpec = tween(
            durationMillis = 800,
            easing = FastOutSlowInEasing
        )
    )
}

/**
 * The launch block SwipeChartAnimation starts for the window start: [animateToSelectedDate] of
 * [animatable] to [selectedDate] (the continuation argument of its compiled form is not kept).
 */
class AnimateToSelectedDate(
    val animatable: Animatable<Float, AnimationVector1D>,
    val selectedDate: LocalDate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateToSelectedDate(animatable, selectedDate)
}
