package app.teams

import androidx.lifecycle.LiveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment
import teams.TeamViewModel

/** The teams dashboard's team view model, under the name its challenge button reads it by. */
val TeamsFragment.teamsViewModel: TeamViewModel
    get() = teamViewModel

/** Loads the user's team again (fetchTeamData), as the challenge button asks for it. */
fun TeamViewModel.fetchTeams(): LiveData<Response<Team>> = fetchTeamData()

/**
 * Sends [message] from the signed-in user to the chat of the team loaded now (sendTeamMessage), as
 * the teams dashboard's message box sends it; an Error when no team is loaded.
 */
fun TeamViewModel.sendMessage(message: String): LiveData<Response<String>> {
    val team = team.value ?: return androidx.lifecycle.liveData {
        emit(Response.Error(com.dalrivo.technologies.Draleto.refactor.core.bases.Failure.DataNotFound()))
    }
    return sendTeamMessage(message, team)
}
