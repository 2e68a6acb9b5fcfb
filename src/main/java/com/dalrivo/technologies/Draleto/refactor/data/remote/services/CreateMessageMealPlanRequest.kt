package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep

/**
 * Body of POST /api/v1/ai/chats that asks the coach for a meal plan: the request text and the plan
 * parameters (days, meals) the coach builds it from.
 */
@Keep
data class CreateMessageMealPlanRequest(
    val message: String,
    val mealPlan: Map<String, Any?>
)
