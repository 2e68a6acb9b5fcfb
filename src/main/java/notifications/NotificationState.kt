package notifications

import app.notifications.NotificationDataModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the messaging service checks before it shows a teams chat notification, and the ids of the chat
 * notifications it posted. Chat notifications are on, as a member's chat notification preference is until the
 * member turns it off (Member.toggleChatNotifications, stored on the member's document, which the service reads
 * on each chat push).
 */
object NotificationState {
    /** Whether chat notifications are to be shown. */
    val notificationsActive = MutableStateFlow<Boolean?>(true)

    /** Whether the user is in the team chat (set while it is open, NotificationDataModel), which shows the message itself. */
    val userInTeamsActivity: MutableStateFlow<Boolean> get() = NotificationDataModel.isInTeamChatFragment

    /** The ids of the chat notifications posted, so a new one takes a free id. */
    val chatNotificationIds: MutableSet<Int> = java.util.Collections.synchronizedSet(HashSet())
}
