package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealLimits
import java.io.Serializable

/**
 * The stored form of MealLimits (the mealLimits column of a meal row): the lower and upper
 * tolerance of a meal's calories, proteins, carbs and fats, as fractions of its targets, in the
 * order MealLimits.toMealLimitsModel passes them.
 */
@Keep
data class MealLimitsModel(
    val lowerLimitCalories: Double,
    val upperLimitCalories: Double,
    val lowerLimitProteins: Double,
    val upperLimitProteins: Double,
    val lowerLimitCarbs: Double,
    val upperLimitCarbs: Double,
    val lowerLimitFats: Double,
    val upperLimitFats: Double
) : Serializable {

    fun toMealLimits(): MealLimits = MealLimits(
        lowerLimitCalories,
        upperLimitCalories,
        lowerLimitProteins,
        upperLimitProteins,
        lowerLimitCarbs,
        upperLimitCarbs,
        lowerLimitFats,
        upperLimitFats
    )
}
