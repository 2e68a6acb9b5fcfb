package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType

/**
 * The part of a meal that is carried over when the plan's meals are migrated to a new meal layout
 * (Meal.toMigrate): which meal it was and its calorie and macro targets.
 */
@Keep
data class MealToMigrate(
    val uid: Int,
    val targetCalories: Double,
    val targetProteins: Double,
    val targetCarbs: Double,
    val targetFats: Double,
    val mealTypeModel: MealType
)
