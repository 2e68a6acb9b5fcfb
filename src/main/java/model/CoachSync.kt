package model

import coachui.ConfirmationMessage
import coachui.ToastMessage

/** The coach's toast (CoachViewModel.eventState): the first commit's coach files also call it so. */
typealias CoachMessage = ToastMessage

/** An action the coach asked the user to confirm (a ConfirmationMessage of the chat). */
typealias CoachAction = ConfirmationMessage

/** The actions of the coach the chat's sync tells apart; DISCOVER_RECIPES only shows recipes. */
enum class ActionType(val key: String) {
    DISCOVER_RECIPES("discover_recipes");

    companion object {
        /** The action type stored as [key], or null for any other action. */
        fun fromKey(key: String?): ActionType? = entries.firstOrNull { it.key == key }
    }
}

/** The status a coach reply is set to on the server (its new type, PATCH .../messages/{id}/type). */
enum class SyncStatus(val value: String) {
    CONFIRMATION_APPROVED("confirmation_approved"),
}

/** The coach actions of one sync of the chat (syncChatCoroutine), in the order they are sent. */
data class CoachState(val actions: List<CoachAction> = emptyList())

/** The chat's sync as the screen shows it: the action still waiting for its answer, if any. */
data class ChatUiState(val pendingAction: CoachAction? = null)
