package coachui

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealsNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import java.util.UUID

/**
 * One entry of the coach chat list (CoachViewModel's ChatInfo.messages). Replies of the coach API
 * (ReplyResponse) become these through [mapReplies]: a message's id is the id of the reply it shows,
 * as text; entries the app adds itself (the footer, the error bubble, a group) get their own ids.
 * Messages restored from a chat's history or a local backup are flagged isFromHistory, so the screen
 * shows them without the typing animation and without running their actions again. The coach's
 * sending steps add their own entries (chatitems.ChatMessage: the loading bubble, error and retry cards).
 */
abstract class CoachMessage {
    abstract val id: String
}

/** The user's own message. */
data class UserMessage(
    override val id: String,
    val text: String,
    val reply: ReplyResponse? = null,
    val isFromHistory: Boolean = false
) : CoachMessage()

/** A plain text answer of the coach; [reply] is what the like/dislike feedback names. */
data class AssistantMessage(
    override val id: String,
    val text: String,
    val reply: ReplyResponse? = null,
    val isFromHistory: Boolean = false
) : CoachMessage()

/** A food the coach suggests (reply data: the food's id and name). */
data class FoodSuggestionMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** A meal the coach suggests. */
data class MealSuggestionMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** A recipe the coach suggests. */
data class RecipeSuggestionMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** An insight card (a finding about the user's days). */
data class InsightMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/**
 * The like/dislike row under an answer; [liked] or [disliked] once the user rated it (only the first
 * rating counts).
 */
data class FeedbackMessage(
    override val id: String,
    val reply: ReplyResponse? = null,
    val isFromHistory: Boolean = false,
    val liked: Boolean = false,
    val disliked: Boolean = false,
) : CoachMessage()

/** A progress card (the user's progress toward the goal). */
data class ProgressMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** A weight card. */
data class WeightMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** A nutrients card (calories and macros). */
data class NutrientsMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** A meal plan card. */
data class PlanMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** Answers the user can pick from (reply data "options"). */
data class OptionsMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val options: List<String> get() = (reply.data?.get("options") as? List<*>)?.map { it.toString() }.orEmpty()
}

/** Suggested follow-up questions shown as chips (reply data "chips"). */
data class ChipsMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val chips: List<String> get() = (reply.data?.get("chips") as? List<*>)?.map { it.toString() }.orEmpty()
}

/** A link to a screen of the app or a page (reply data "url" or the reply's view action). */
data class LinkMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val url: String? get() = reply.data?.get("url")?.toString()
}

/** A summary card of the conversation or of a day. */
data class SummaryMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** The result of an action the coach ran for the user (a logged food, a changed reminder). */
data class ActionResultMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val text: String get() = reply.content.orEmpty()
    val data: Map<String, Any?> get() = reply.data.orEmpty()
}

/** An image of the chat (reply data "url"). */
data class ImageMessage(override val id: String, val reply: ReplyResponse, val isFromHistory: Boolean = false) : CoachMessage() {
    val url: String? get() = reply.data?.get("url")?.toString()
}

/** The coach asks the app to be updated before it can answer. */
data class UpdateRequiredMessage(override val id: String, val reply: ReplyResponse? = null) : CoachMessage()

/** The "coach is typing" bubble, shown while a reply is pending. */
data class TypingIndicator(override val id: String = "typing") : CoachMessage()

/** The error bubble with its retry button. */
data class ErrorMessage(override val id: String = UUID.randomUUID().toString()) : CoachMessage()

/** The footer that ends the chat list; messages are inserted before it. */
data class CoachClearEvent(override val id: String = "footer") : CoachMessage()

/** The items of one round of replies, shown together. */
data class ChatMessage(
    override val id: String = UUID.randomUUID().toString(),
    val items: List<CoachMessage> = emptyList(),
    val isFromHistory: Boolean = false
) : CoachMessage()

/**
 * An action the coach (Gemini) proposes: its [type] is a GeminiActionType value, [params] the
 * action's own values. The use cases fill in what confirming applies: the reminder preferences,
 * or the day or meal copied for a later paste.
 */
data class GeminiAction(
    override val id: String,
    val type: String,
    val params: Map<String, Any?>? = null,
    val reply: ReplyResponse? = null,
    val mealPreferences: MealsNotificationPreferences? = null,
    val waterPreferences: WaterNotificationPreferences? = null,
    val weightPreferences: WeightNotificationPreferences? = null,
    val bodyMeasuresPreferences: BodyMeasuresNotificationPreferences? = null,
    val copiedDay: DailyRecord? = null,
    val copiedMeal: Meal? = null,
    val isFromHistory: Boolean = false
) : CoachMessage()

/**
 * Something the coach asks the user to confirm before it is applied; [type] is a ConfirmationType
 * value and [reply] the coach message that asked, whose data holds what is to be applied.
 */
data class ConfirmationMessage(
    override val id: String,
    val type: String,
    val reply: ReplyResponse? = null
) : CoachMessage() {
    val data: Map<String, Any?> get() = reply?.data.orEmpty()

    /** The action's key as the chat's sync (model.CoachAction) reads it: its type. */
    val key: String get() = type
}
