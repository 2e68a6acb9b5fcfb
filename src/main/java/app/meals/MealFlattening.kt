package app.meals

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/** The items of every meal, in meal order. */
fun List<Meal>.flattenMeals(): List<MealItem> = flatMap { it.fetchMealItems() }
