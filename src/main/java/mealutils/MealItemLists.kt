package mealutils

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** Every item of these meals, meal by meal ([allMealItems]), as the plan's observers call it. */
fun List<Meal>.flattenMealItems(): List<MealItem> = allMealItems(this)
