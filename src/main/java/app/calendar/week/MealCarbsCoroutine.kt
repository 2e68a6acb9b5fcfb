/*
 * Animates a float Animatable toward the day's total meal carbs in the selected metric, suspending
 * until that animation ends or is cancelled.
 */
package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

internal suspend fun mealCarbsCoroutine(
    viewModel: Animatable<Float, AnimationVector1D>,
    data: DailyRecord?,
    animationSpec: AnimationSpec<Float>,
) {
    // A null record or missing meal progress gives 0f, so the value animates back to zero.
    val targetValue =
        data
            ?.mealProgress
            ?.let { mealProgress ->
                mealProgress.totalMealCarbsWithSelectedMetric.toFloat()
            } ?: 0f

    viewModel.animateTo(targetValue, animationSpec)
}
