package ui.teams.listeners

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import ui.multiAdapter.MixedListAdapter

/** Keeps the waiting room's full list of teams ([MixedListAdapter.allTeams]). */
fun MixedListAdapter.setList(teams: List<Team>) {
    allTeams = teams
}

/** Shows [teams] under the header, each with its member count (the waiting room's rows). */
fun MixedListAdapter.setFilteredList(teams: List<Team>) {
    setItemsWithHeader(ArrayList<Any>(teams.map { it to it.membersCount.toLong() }))
}
