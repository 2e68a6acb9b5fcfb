package coachui

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse

/**
 * Turns the coach API's replies into chat entries, in the order given. A user reply is a
 * UserMessage; each run of coach replies becomes one ChatMessage group whose items follow the
 * reply's type ("text" or none: AssistantMessage; "action": GeminiAction named by the reply's
 * action; "confirmation": ConfirmationMessage of the data's "confirmationType"; the card types by
 * name). [withFeedback] ends each group that holds an answer with the like/dislike row;
 * [withSuggestions] keeps the chips and options (a restored history leaves them out, they belong to
 * the moment they were sent).
 */
fun mapReplies(
    replies: List<ReplyResponse>,
    isFromHistory: Boolean,
    withFeedback: Boolean = true,
    withSuggestions: Boolean = true
): List<CoachMessage> {
    val out = ArrayList<CoachMessage>()
    var group = ArrayList<CoachMessage>()
    fun closeGroup() {
        if (group.isEmpty()) return
        if (withFeedback && group.any { it is AssistantMessage }) {
            val answer = group.last { it is AssistantMessage } as AssistantMessage
            group.add(FeedbackMessage("feedback-" + answer.id, answer.reply, isFromHistory))
        }
        out.add(ChatMessage(id = "group-" + group.first().id, items = group, isFromHistory = isFromHistory))
        group = ArrayList()
    }
    for (reply in replies) {
        val id = reply.id.toString()
        if (reply.role == "user") {
            closeGroup()
            out.add(UserMessage(id, reply.content.orEmpty(), reply, isFromHistory))
            continue
        }
        val item: CoachMessage? = when (reply.type) {
            null, "text" -> AssistantMessage(id, reply.content.orEmpty(), reply, isFromHistory)
            "action" -> GeminiAction(
                id = id,
                type = reply.action ?: reply.data?.get("type")?.toString() ?: GeminiActionType.UNKNOWN.value,
                params = reply.data,
                reply = reply,
                isFromHistory = isFromHistory
            )
            "confirmation" -> ConfirmationMessage(id, reply.data?.get("confirmationType")?.toString() ?: reply.action ?: "", reply)
            "food_suggestion" -> FoodSuggestionMessage(id, reply, isFromHistory)
            "meal_suggestion" -> MealSuggestionMessage(id, reply, isFromHistory)
            "recipe_suggestion" -> RecipeSuggestionMessage(id, reply, isFromHistory)
            "insight" -> InsightMessage(id, reply, isFromHistory)
            "progress" -> ProgressMessage(id, reply, isFromHistory)
            "weight" -> WeightMessage(id, reply, isFromHistory)
            "nutrients" -> NutrientsMessage(id, reply, isFromHistory)
            "plan" -> PlanMessage(id, reply, isFromHistory)
            "options" -> if (withSuggestions) OptionsMessage(id, reply, isFromHistory) else null
            "chips" -> if (withSuggestions) ChipsMessage(id, reply, isFromHistory) else null
            "link" -> LinkMessage(id, reply, isFromHistory)
            "summary" -> SummaryMessage(id, reply, isFromHistory)
            "action_result" -> ActionResultMessage(id, reply, isFromHistory)
            "image" -> ImageMessage(id, reply, isFromHistory)
            "update_required" -> UpdateRequiredMessage(id, reply)
            // A type this version does not know: its text, when it has one, as a plain answer.
            else -> reply.content?.let { AssistantMessage(id, it, reply, isFromHistory) }
        }
        if (item != null) group.add(item)
    }
    closeGroup()
    return out
}
