/*
 * Supplies a single function object whose behavior is fixed by the integer `type` given at
 * construction. Each call switches on that code to decide what to do with `p1`. Depending on the
 * code, it does nothing, logs a tap, returns a constant, adjusts an Intent's flags, throws,
 * derives a meal item key, tests a serving size, negates a number, or builds a horizontal screen
 * transition. The caller must pass a `p1` of the type that code expects, or the cast throws.
 */
package app.ui.actions

import android.content.Intent
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyPlanItems
import errors.ErrorFactory

public class ActionHandler(val type: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> FoodUiState.fromBoolean(p1 as Boolean)
            // These codes ignore `p1` and return Unit.
            1, 2, 3, 4, 6, 11, 12, 13, 14 -> Unit
            5, 8 -> {
                println("doubleTab")
                Unit
            }
            7, 9 -> {
                println("onTap")
                Unit
            }
            // This code ignores `p1` and always returns the Float 250.
            10 -> 250f
            15, 16 -> {
                val intent = p1 as Intent
                // The flags are assigned, not combined, so any flags already on the intent are
                // replaced by these two.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Unit
            }
            // These codes never return a value. They always throw the error that `ErrorFactory`
            // builds from `p1`.
            17, 28 -> throw ErrorFactory.forValue(p1)
            18 -> DailyPlanItems.mealItemPrimaryKey(p1 as MealItem)
            19 -> DailyPlanItems.mealItemSecondaryKey(p1 as MealItem)
            // This code returns `p1` unchanged, typed as Int.
            20 -> p1 as Int
            21 -> {
                println("TITLE TAP")
                Unit
            }
            // This returns true when the selected serving size is zero or negative.
            22 -> (p1 as PlannerFood).selectedServing.size <= 0.0
            // Forward navigation: the new screen slides in from the right, the old one out to the left
            23 -> slideInHorizontally(
                animationSpec = tween(650),
                initialOffsetX = { it }
            ) togetherWith slideOutHorizontally(
                animationSpec = tween(650),
                targetOffsetX = { -it }
            )
            // Back navigation: the mirror of the forward transition
            24 -> slideInHorizontally(
                animationSpec = tween(650),
                initialOffsetX = { -it }
            ) togetherWith slideOutHorizontally(
                animationSpec = tween(650),
                targetOffsetX = { it }
            )
            // For example, 5 gives -5.
            25, 26, 27 -> -(p1 as Int)
            else -> {
                // Every other code expects a Pair whose second item is a Pair starting with a
                // Number. For example, Pair(a, Pair(3.7, b)) gives 3.7.toInt() × -1 = -3.
                val pair = p1 as Pair<*, *>
                ((pair.second as Pair<*, *>).first as Number).toInt() * -1
            }
        }
    }
}
