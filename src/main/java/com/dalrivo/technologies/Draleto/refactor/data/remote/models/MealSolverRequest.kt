package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One meal sent to the plan-sync solver (Meal.toMealPlanSyncRequest): the meal type, its targets
 * and its items as plan items (foods, then recipes, then planner foods).
 */
@Keep
data class MealSolverRequest(
    val mealType: Int,
    val targetCalories: Double,
    val targetProteins: Double,
    val targetCarbs: Double,
    val targetFats: Double,
    val planItems: List<Any>
) : Serializable
