package meals

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** Meal helpers of the meal plan builder. */
object AppUtils {
    /**
     * Every item of [meals] in one list, meal by meal in their order (foods, recipes, quick items,
     * planner foods of each, as Meal.fetchMealItems gives them). A null list gives an empty one.
     */
    @JvmStatic
    fun flattenMealItems(meals: List<Meal>?): List<MealItem> =
        meals?.flatMap { it.fetchMealItems() } ?: emptyList()
}
