package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The result of a completed meal-plan job of the coach (the payload of FetchJobResponse): the
 * coach's messages that present the plan, in the order of their ids.
 */
@Keep
data class MealPlanMessageResponse(
    @SerializedName("messages") val messages: List<ReplyResponse> = emptyList()
)
