package app.utils

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** Every item of [meals], in meal order. */
fun mealItems(meals: List<Meal>) = meals.flatMap { it.fetchMealItems() }
