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

/**
 * The entries of replies under the sending steps' names: the user's own messages
 * ([isCurrentUserMessage]) become UserMessage entries; a fresh response's entries are not from the
 * history, so the screen types them out and runs their actions.
 */
fun ReplyResponse.Companion.mapReplyResponseToUIMessage(
    replies: List<ReplyResponse>,
    isCurrentUserMessage: Boolean,
    freshResponse: Boolean
): List<CoachMessage> =
    if (isCurrentUserMessage) replies.map { coachui.UserMessage(it.id.toString(), it.content.orEmpty(), it, !freshResponse) }
    else mapReplies(replies, !freshResponse)
