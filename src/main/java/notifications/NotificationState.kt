package notifications

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the messaging service checks before it shows a teams chat notification, and the ids of the chat
 * notifications it posted. Chat notifications are on, as a member's chat notification preference is until the
 * member turns it off (Member.toggleChatNotifications); the user is taken as outside the teams screen.
 */
object NotificationState {
    /** Whether chat notifications are to be shown. */
    val notificationsActive = MutableStateFlow<Boolean?>(true)

    /** Whether the user is in the teams screen (its chat shows the message itself). */
    val userInTeamsActivity = MutableStateFlow<Boolean?>(false)

    /** The ids of the chat notifications posted, so a new one takes a free id. */
    val chatNotificationIds: MutableSet<Int> = java.util.Collections.synchronizedSet(HashSet())
}
