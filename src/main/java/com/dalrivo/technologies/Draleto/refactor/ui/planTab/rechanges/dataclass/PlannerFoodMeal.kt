package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood

/**
 * A meal holding only [food]: the signed-in user's stand-alone meal (Meal.createDummyMealIngredients:
 * type 998, no targets) with the food in it, for a single planner food shown as a swap suggestion or
 * saved on its own (FoodRechange / SimpleFoodsBookmark.fromPlannerFood).
 */
internal fun plannerFoodMeal(food: PlannerFood): Meal =
    Meal.createDummyMealIngredients(UserSession.currentUser!!).also { it.plannerFoods.add(food) }
