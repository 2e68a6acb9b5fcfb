/*
 * Animates the fats animatable toward the day's fat progress over a 500 ms tween.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

private suspend fun FatsProgressAnimator(
    fatsProgressAnimatable: Animatable<Float, AnimationVector1D>,
    dailyRecord: DailyRecord?
) {
    // If the record, its meal progress or the fat value is missing, the target is 0, so the bar
    // eases back to empty.
    val targetFatsProgress = dailyRecord?.mealProgress?.progressFats?.toFloat() ?: 0f
    fatsProgressAnimatable.animateTo(
        targetValue = targetFatsProgress,
        animationSpec = tween(500)
    )
}
