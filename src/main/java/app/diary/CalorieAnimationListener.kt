/*
 * Animates the calorie counter: on each animator frame it writes the current animated count over
 * the day's target into the day fragment's calorie text, followed by the unit label.
 */
package app.diary

import android.animation.ValueAnimator
import android.widget.TextView
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import formatting.formatInteger as formatWithSeparators

class CalorieAnimationListener(
    private val owner: MealPlanBuilderDayFragment,
    private val dailyRecord: DailyRecord,
    private val kcalLabel: String
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val dayFragment = owner
        val record = dailyRecord
        val label = kcalLabel
        // The animator must produce integers, or this cast throws. The target is rounded to the
        // nearest whole number, e.g. 1849.6 shows as 1850.
        val animatedCalories = animation.animatedValue as Int
        (dayFragment.binding!!.tvCalories as TextView).text =
            "${NumberFormat.getNumberInstance(Locale.US).format(animatedCalories)}/${record.mealProgress.targetCalories.roundToInt().formatWithSeparators()} $label"
    }
}
