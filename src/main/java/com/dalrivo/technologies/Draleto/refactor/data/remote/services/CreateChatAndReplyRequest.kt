package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Body of POST /api/v1/ai/chats (DraletoCoachApi): opens a chat with the first message and asks
 * for the coach's replies. It travels between screens as a Serializable intent extra
 * (EXTRA_FETCH_INSIGHT / EXTRA_SEND_PROMPT_FOR_YOU).
 */
@Keep
data class CreateChatAndReplyRequest(
    val actionSource: ActionSource,
    val message: String,
    /** The nutritional score of the food or recipe open in the coach, if any. */
    val nutritionalScore: Double? = null,
) : Serializable {
    /** Factories of requests for the screens that open the coach (app.planner2 adds the meal plan one). */
    companion object
}
