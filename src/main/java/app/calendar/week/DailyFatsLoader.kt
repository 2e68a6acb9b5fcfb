package app.calendar.week

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import picker.AnimatableFloat

/**
 * Loads the day's total fats and animates the target toward it.
 */
class DailyFatsLoader(private val repository: Animatable<Float, AnimationVector1D>, private val record: DailyRecord?, private val target: AnimatableFloat) {
    suspend fun load() {
        // A missing record or missing meal progress animates to zero instead of failing.
        val value = (record?.mealProgress?.totalMealFats ?: 0.0).toFloat()
        repository.animateTo(value, target)
    }
}
