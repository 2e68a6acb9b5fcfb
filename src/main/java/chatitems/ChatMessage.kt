package chatitems

import coachui.CoachMessage
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import java.util.UUID

/**
 * The coach chat's entries that its sending and meal-plan steps add to ChatInfo.messages
 * (sendChatMessageFallbackContinuation, pollMealPlanJobContinuation) beside the replies' entries.
 */
sealed class ChatMessage : CoachMessage() {

    /** The bubble shown while the coach answers; a reply or the plan replaces it. */
    data class Loading(override val id: String, val style: Int, val size: Int) : ChatMessage()

    /** The card that sends [request] again after the coach's meal plan failed. */
    data class Retry(val request: CreateChatAndReplyRequest, override val id: String = UUID.randomUUID().toString()) : ChatMessage()

    /** The card shown when sending [request] failed. */
    data class Error(val request: CreateChatAndReplyRequest, override val id: String = UUID.randomUUID().toString()) : ChatMessage()

    /** One round of the coach's (Gemini's) replies, shown together. */
    data class Gemini(val items: List<ChatMessage>?, override val id: String = UUID.randomUUID().toString()) : ChatMessage()

    /** A text of a Gemini round; [typeMessage] says whether it is still being typed out. */
    data class GeminiBasicText(
        val text: String,
        val typeMessage: TypeMessage,
        override val id: String = UUID.randomUUID().toString(),
    ) : ChatMessage()
}

/** Whether a coach text is being typed out on the screen (CREATING) or shown whole (CREATED). */
enum class TypeMessage { CREATING, CREATED }
