package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.toServingModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel

/** A serving in its stored form, as ShoppingListItem.toModel keeps it. */
internal fun Serving.toModel(): ServingModel = toServingModel()

/**
 * The nutrition label in its stored form: the stored tables keep NutritionLabel itself (as
 * FoodModel does), so this is an independent copy of it.
 */
internal fun NutritionLabel.toModel(): NutritionLabel = copy()
