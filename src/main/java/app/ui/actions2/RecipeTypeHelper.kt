package app.ui.actions2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel

/**
 * Copies of stored repetitive meals, so a list taken from the preferences can be changed without
 * touching the meals it was read from: each meal and its week days and item lists are new objects
 * (the items themselves are shared).
 */
object RecipeTypeHelper {
    fun copy(meal: RepetitiveMealModel): RepetitiveMealModel = meal.copy(
        weekDays = ArrayList(meal.weekDays),
        foodItems = ArrayList(meal.foodItems),
        quickItems = ArrayList(meal.quickItems),
        recipeItems = ArrayList(meal.recipeItems),
        plannerFoodItems = ArrayList(meal.plannerFoodItems)
    )

    fun copy(meals: List<RepetitiveMealModel>): ArrayList<RepetitiveMealModel> = meals.mapTo(ArrayList()) { copy(it) }
}
