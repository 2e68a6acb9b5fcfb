/*
 * Animates the protein animatable toward the day's protein progress over a 500 ms tween.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

private suspend fun ProteinProgressAnimator(
    proteinProgressAnimatable: Animatable<Float, AnimationVector1D>,
    dailyRecord: DailyRecord?
) {
    // If any link in the record chain is null, the target is 0 and the bar animates back to empty.
    val targetProteinProgress = dailyRecord?.mealProgress?.progressProteins?.toFloat() ?: 0f
    proteinProgressAnimatable.animateTo(
        targetValue = targetProteinProgress,
        animationSpec = tween(500)
    )
}
