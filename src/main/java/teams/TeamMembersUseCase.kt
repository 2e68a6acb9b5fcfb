package teams

import app.sync.TeamFacade
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Loads the members of the user's team into [members]; a failed load keeps the members shown
 * before and prints the cause.
 */
class TeamMembersUseCase(private val teamFacade: TeamFacade) {

    private val _members = MutableStateFlow<List<*>>(emptyList<Any>())
    val members: StateFlow<List<*>> = _members.asStateFlow()

    suspend operator fun invoke() {
        when (val response = teamFacade.fetchTeamMembers()) {
            is Response.Success -> _members.value = response.data
            is Response.Error -> response.failure.printStackTrace()
        }
    }
}
