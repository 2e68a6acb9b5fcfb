package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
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
