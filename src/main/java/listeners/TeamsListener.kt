package listeners

import android.widget.ProgressBar

/**
 * What the waiting room's team rows and its filter dialog (TeamsInterestFragment) ask of their
 * screen: joining the team of a row, with the row's progress bar shown meanwhile ([onTeamJoined]
 * runs once the user is a member), and the interests chosen in the filter dialog (food and
 * activity interest ids, goal ids).
 */
interface TeamsListener {
    fun joinTeam(teamId: String, progressBar: ProgressBar, onTeamJoined: () -> Unit)

    fun onInterestsSelected(foods: List<Int>, activities: List<Int>, objectives: List<Int>)
}
