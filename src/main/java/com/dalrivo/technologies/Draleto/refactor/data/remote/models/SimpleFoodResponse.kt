package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import java.io.Serializable

/**
 * The food suggestions of a meal replacement (MealsServices.fetchFoodMealReplacementsGenerationType):
 * one list of planner foods per suggested option, in the host's order.
 */
@Keep
data class SimpleFoodResponse(
    val foods: List<List<LocalizedPlannerFood>>
) : Serializable
