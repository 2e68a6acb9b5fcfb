package charts

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import plans.MealPlanFragment

/**
 * The chart DispatchLambda kind 14 draws for a meal plan screen, in compiled form. No file tells
 * what it plots, so it draws nothing (a reading).
 */
object LineChartData {
    @JvmStatic
    fun Chart(fragment: MealPlanFragment, composer: Composer, changed: Int) =
        runComposable(composer, changed) { }
}
