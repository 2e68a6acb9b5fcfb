/*
 * Pairs a Meal with a list of its items typed as Any.
 */
package plan.ui.models

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

data class MealToCopy(
    val mealItems: List<Any>,
    val meal: Meal
)
