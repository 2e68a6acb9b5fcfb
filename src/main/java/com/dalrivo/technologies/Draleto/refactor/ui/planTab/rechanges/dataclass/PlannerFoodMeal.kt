package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealLimits
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.ComplementaryMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.util.Date

/**
 * A meal holding only [food], built as Meal.createDummyMealIngridients builds its stand-alone meal
 * (type 998, no targets, no day), for a single planner food shown as a swap suggestion or saved on
 * its own (FoodRechange / SimpleFoodsBookmark.fromPlannerFood).
 */
internal fun plannerFoodMeal(food: PlannerFood): Meal = ComplementaryMeal(
    998,
    "",
    -1.0,
    -1.0,
    -1.0,
    -1.0,
    Date(),
    0.0,
    MealLimits.mealLimitisFactory(998),
    MealType.mealTypeFactory(998),
    arrayListOf(),
    arrayListOf(),
    arrayListOf(),
    arrayListOf(food),
    null,
    null,
    null,
    0.0f,
    1f,
    0.0f,
    0.0f,
    null,
    false,
    0
)
