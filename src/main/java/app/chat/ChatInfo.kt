package app.chat

import coachui.CoachMessage
import retry.RetryAction

/**
 * The state of the coach chat screen: the messages (ending with the CoachClearEvent footer once
 * loaded), the open chat's id (null before the first message creates one), the cursor of the next
 * older page, the request flags and the time until which the coach is closed for this user
 * (epoch millis, from the preferences or the API's expiry answer). Its first ten fields are in the
 * order the chat-removal step (app.meals.ui.ChatHistoryLoader) resets them by position; the coach's
 * first-commit files also name it coachui.ChatInfo.
 */
data class ChatInfo(
    val messages: List<CoachMessage> = emptyList(),
    val isLoading: Boolean = false,
    /** The last request failed and the error state is shown. */
    val showError: Boolean = false,
    /** A meal plan the coach is making is being polled for (pollMealPlanJobContinuation). */
    val isGeneratingMealPlan: Boolean = false,
    /** A past chat was picked from the history (selectChat / setSelectedChatId). */
    val isChatSelected: Boolean = false,
    val chatId: Long? = null,
    /** The cursor of the open chat's next older page of messages (null: from the newest). */
    val messagesCursor: String? = null,
    /** A page of the open chat's messages is being loaded. */
    val isLoadingMessages: Boolean = false,
    val retryAction: RetryAction? = null,
    /** The token the open chat's messages are requested with, when the chat has one. */
    val chatToken: String? = null,
    val cursor: String? = null,
    val isReplyPending: Boolean = false,
    val isLoadingChat: Boolean = false,
    val isStartingChat: Boolean = true,
    val expiredUntil: Long? = null,
    /** A message of the user is on its way. */
    val isSending: Boolean = false,
) {
    /** The coach is closed until [expiredUntil]. */
    val isExpired: Boolean
        get() = expiredUntil != null && expiredUntil > System.currentTimeMillis()

    /** The chat's entries as the action cards read them (app.calendar.CaptureLambda kinds 26-28). */
    val items: List<CoachMessage>
        get() = messages
}
