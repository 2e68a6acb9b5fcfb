package continuation

import app.sync.TeamFacade
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.runBlocking
import notifications.NotificationState

/**
 * The blog/teams holder the messaging service is injected with (its firebaseBlogBasicRepository): the teams
 * facade and the user repository the app component builds. [readChatChoice] reads the member's
 * stored chat notification choice (the member document's "chatNotificationsEnabled", on when none is stored)
 * into NotificationState, which the service checks before it shows a team chat push.
 */
class BaseDialogFragment2(val teamFacade: TeamFacade, val repository: UserRepository) {
    fun readChatChoice() {
        NotificationState.notificationsActive.value = (runBlocking { teamFacade.loadPreferences() } as? Response.Success)?.data?.get("chatNotificationsEnabled") ?: true
    }
}
