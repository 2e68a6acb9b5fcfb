package app.notifications

import kotlinx.coroutines.flow.MutableStateFlow

/** What the app's notifications need to know about the screen shown. */
object NotificationDataModel {
    /** Set while the team chat is on screen (its onResume sets it). */
    val isInTeamChatFragment = MutableStateFlow(false)
}
