/*
 * Declares one suspending operation that adds meal items from a MealExchangeHelper. It is
 * annotated for Java callers as throwing Failure.MealCombinationNotPossible.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import app.analytics.flags.MealExchangeHelper

interface MealFunctions {
    @Throws(Failure.MealCombinationNotPossible::class)
    suspend fun addMealItems(plannerManagerParameter: MealExchangeHelper)
}
