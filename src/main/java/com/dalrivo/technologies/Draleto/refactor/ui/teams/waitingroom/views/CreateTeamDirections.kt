package com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/**
 * The way on from the team form to the interests step; the draft team travels in
 * TeamViewModel.selectedTeam, so the action takes no arguments.
 */
class CreateTeamDirections private constructor() {
    companion object {
        fun continueToSelectedInterest(): NavDirections = ActionOnlyNavDirections(R.id.continueToSelectedInterest)
    }
}
