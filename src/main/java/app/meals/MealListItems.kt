package app.meals

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import mealutils.allMealItems

/** Every item of these meals, meal by meal (mealutils.allMealItems), as the range paste reads it. */
fun List<Meal>.fetchMealItems(): List<MealItem> = allMealItems(this)
