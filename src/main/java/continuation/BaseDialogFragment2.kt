package continuation

import app.sync.TeamFacade
import app.sync.UserRepository

/**
 * The blog/teams holder the messaging service is injected with (its firebaseBlogBasicRepository): the teams
 * facade and the user repository the app component builds. The service reads nothing from it yet.
 */
class BaseDialogFragment2(val teamFacade: TeamFacade, val repository: UserRepository)
