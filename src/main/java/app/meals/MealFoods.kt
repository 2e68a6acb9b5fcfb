package app.meals

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The foods of a day's meals, as the daily record's flow checks them for custom servings. */
object MealFoods {
    /** Every meal's foods (Meal.fetchOnlyFoods: recipe ingredients, then the meal's own foods), meal by meal. */
    fun foodsOf(meals: List<Meal>): List<Food> = meals.flatMap { it.fetchOnlyFoods }
}
