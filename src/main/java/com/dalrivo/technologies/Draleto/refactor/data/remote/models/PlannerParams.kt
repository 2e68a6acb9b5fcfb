package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The body of a plan generation request (postPlanner, postYuki...): what the generator gets for
 * each meal of the day (Meal.fetchMealMusashiParam) and the screen the request came from, which
 * the planner analytics events repeat as "source" (null: not reported).
 */
@Keep
data class PlannerParams(
    val meals: List<MealRequestMusashiParams>,
    val source: String?
) : Serializable
