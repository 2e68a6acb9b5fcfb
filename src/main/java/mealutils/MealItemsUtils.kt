package mealutils

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** Every item of the given meals (foods, recipes, quick items, planner foods), meal by meal. */
fun allMealItems(meals: List<Meal>): List<MealItem> = meals.flatMap { it.fetchMealItems() }
