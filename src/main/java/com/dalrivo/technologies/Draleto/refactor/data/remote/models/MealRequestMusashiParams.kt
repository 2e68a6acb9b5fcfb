package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * What the meal generator gets for one meal (Meal.fetchMealMusashiParam): the planner food options
 * the user chose for that meal type, the preparation time in minutes (0: no limit) and the meal's
 * targets in whole kcal and grams.
 */
@Keep
data class MealRequestMusashiParams(
    val options: List<Int>,
    val timeMin: Int,
    val calories: Int,
    val proteins: Int,
    val carbs: Int,
    val fats: Int
) : Serializable
