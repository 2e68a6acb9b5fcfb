package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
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
