/*
 * Holds a meal, an integer type and a list of meals; @Keep stops shrinkers from removing it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.domain

import androidx.annotation.Keep

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

@Keep
data class BuildMeal(
    val meal: Meal,
    val type: Int,
    val meals: List<Meal>
)
