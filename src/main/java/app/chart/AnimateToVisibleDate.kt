package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

/**
 * Moves the window start to the date's epoch day over 800 ms with ease-in-out timing.
 */
suspend fun animateToVisibleDate(animatableStartDate: Animatable<Float, AnimationVector1D>, selectedDate: LocalDate) {
    animatableStartDate.animateTo(
        selectedDate.toEpochDay().toFloat(),
        animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing)
    )
}

/**
 * The launch block SwipeChartAnimation starts for the window end: [animateToVisibleDate] of
 * [animatable] to [selectedDate] (the continuation argument of its compiled form is not kept).
 */
class AnimateToVisibleDate(
    val animatable: Animatable<Float, AnimationVector1D>,
    val selectedDate: LocalDate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateToVisibleDate(animatable, selectedDate)
}
