package ui.teams.listeners

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import java.util.WeakHashMap
import ui.multiAdapter.MixedListAdapter

/** The waiting room's full list of teams, per list adapter, before a filter narrows what is shown. */
private val allTeamsByAdapter = WeakHashMap<MixedListAdapter, List<Team>>()

/** Every team of the waiting room, as the last setList gave them (empty before). */
val MixedListAdapter.allTeams: List<Team>
    get() = allTeamsByAdapter[this] ?: emptyList()

/** Keeps the waiting room's full list of teams. */
fun MixedListAdapter.setList(teams: List<Team>) {
    allTeamsByAdapter[this] = teams
}

/** Shows [teams] under the header, each with its member count (the waiting room's rows). */
fun MixedListAdapter.setFilteredList(teams: List<Team>) {
    setItemsWithHeader(ArrayList<Any>(teams.map { it to it.membersCount.toLong() }))
}
