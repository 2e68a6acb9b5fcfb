package Re

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Background modifiers the minifier merged into one class: [n] is the meal plan loading banner's
 * background on devices without blur (AppUtils.mealPlanLoadingBanner, below API 31): the two colours
 * as a left-to-right gradient at [alpha] in [shape]. Reading: the direction follows the banner's own
 * gradient, which runs horizontally.
 */
object n0_2 {
    @JvmStatic
    fun n(alpha: Float, startColor: Long, endColor: Long, shape: Shape): Modifier =
        Modifier.background(
            Brush.horizontalGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong()))),
            shape,
            alpha
        )
}
