package app.coach2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import meals.AppUtils

/** Every item of [meals] in one list, meal by meal (meals.AppUtils.flattenMealItems); null gives none. */
fun CoachUiHelpers.flattenMealItems(meals: List<Meal>?): List<MealItem> = AppUtils.flattenMealItems(meals)
