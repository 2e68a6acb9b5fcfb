package com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach

/*
 * Intent extras of DraletoCoachActivity, as the coach intents are built (app.holder.UtilityProvider
 * newCoachIntent) and read (app.coach.ArgsExtractor). The insight and the "for you" prompt travel in
 * the same extra: the request's action source tells them apart.
 */

/** A CreateChatAndReplyRequest whose action source is INSIGHT. */
const val EXTRA_FETCH_INSIGHT = "ARGS_IS_INSIGHTS"

/** A CreateChatAndReplyRequest whose action source is FOR_YOU. */
const val EXTRA_SEND_PROMPT_FOR_YOU = "ARGS_IS_INSIGHTS"

/** The chat.ChatSource the coach was opened from. */
const val EXTRA_CHAT_SOURCE = "ARGS_SOURCE"

/** The chat.ChatSubSource the coach was opened from. */
const val EXTRA_CHAT_SUB_SOURCE = "ARGS_SUB_SOURCE"

/** The id of a chat to open; absent (or 0) for none. */
const val EXTRA_CHAT_ID = "ARGS_CUSTOM_CHAT_ID"
