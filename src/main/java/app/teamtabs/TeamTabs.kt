package app.teamtabs

import app.ui.actions2.showLoading
import app.ui.actions2.showMessage
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment

/*
 * What the teams dashboard's challenge button does once the team was loaded again (ClickDispatcher
 * kind 14): the loading shown before the fetch ends; a failure is told.
 */

/** A member of the challenge's team: the team's details, where its challenge is, are opened. */
fun StartChallengeTab(teamsResponse: Response<*>, fragment: TeamsFragment) {
    fragment.showLoading(false)
    when (teamsResponse) {
        is Response.Success<*> -> fragment.navigateToTeamDetails()
        is Response.Error -> fragment.showMessage(fragment.getString(R.string.snackbar_Unknown_error_alert))
    }
}

/** Another team's challenge: the dashboard is built again from the team just loaded. */
fun StartTeamsTab(teamsResponse: Response<*>, fragment: TeamsFragment) {
    fragment.showLoading(false)
    when (teamsResponse) {
        is Response.Success<*> -> fragment.setupViews()
        is Response.Error -> fragment.showMessage(fragment.getString(R.string.snackbar_Unknown_error_alert))
    }
}
