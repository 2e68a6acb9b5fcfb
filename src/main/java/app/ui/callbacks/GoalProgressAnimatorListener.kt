/*
 * Writes a macro progress label of the calorie tutorial summary on every animation frame, showing
 * the animated gram value against the fixed goal. Kind 0 writes the protein row, kind 1 the carbs
 * row and any other kind the fat row. If the binding or a row is null, the frame is skipped
 * without error.
 */
package app.ui.callbacks

import android.animation.ValueAnimator
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialResumeFragment
import format.formatGrams

class GoalProgressAnimatorListener(
    val goal: Int,
    val fragment: CountCaloriesTutorialResumeFragment,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val v = animation.animatedValue as Float
                // The animated value must be a Float, or the cast throws. For example, with goal
                // 120 the text is formatGrams of the current value followed by " / 120 g".
                val t = formatGrams(v) + " / " + goal + " g"
                fragment.binding?.progressProtein?.tvProteinProgress?.text = t
            }
            1 -> {
                val v = animation.animatedValue as Float
                val t = formatGrams(v) + " / " + goal + " g"
                fragment.binding?.progressCarbs?.tvProteinProgress?.text = t
            }
            else -> {
                val v = animation.animatedValue as Float
                val t = formatGrams(v) + " / " + goal + " g"
                fragment.binding?.progressFat?.tvProteinProgress?.text = t
            }
        }
    }
}
