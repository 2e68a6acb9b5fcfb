package app.coach

import coachui.CoachMessage
import coachui.mapReplies
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse

/** The chat entries these replies show (coachui.mapReplies). */
fun ReplyResponse.Companion.mapReplyResponseToUIMessage(
    replies: List<ReplyResponse>,
    isFromHistory: Boolean,
    withFeedback: Boolean = true,
    withSuggestions: Boolean = true
): List<CoachMessage> = mapReplies(replies, isFromHistory, withFeedback, withSuggestions)
