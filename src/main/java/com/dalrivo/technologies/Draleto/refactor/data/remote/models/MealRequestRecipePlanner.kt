package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep

/**
 * One meal asked of the recipe planner (Diet.fetchMealTagToRecipeServiceWithSelectedMealTypes):
 * the meal ("breakfast" ... "dinner"), the planner food ids the user picked for it and the bands
 * of its calories and macros.
 */
@Keep
data class MealRequestRecipePlanner(
    val mealType: String,
    val mealTagIds: List<Int>,
    val caloricTag: MaxAndMinRecipePlanner,
    val proteinTag: MaxAndMinRecipePlanner,
    val carbTagService: MaxAndMinRecipePlanner,
    val fatTagService: MaxAndMinRecipePlanner
)
