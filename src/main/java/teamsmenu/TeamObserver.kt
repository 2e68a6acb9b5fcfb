package teamsmenu

import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.locale.PlanTab
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment
import dates.DateUtils
import java.util.Date

/**
 * Observers of the teams dashboard, chosen by kind: 0 the unread chat messages (the chat entry
 * shows them), 1 the team loaded from the server (the dashboard is built once it is there), 2 the
 * team's notifications count.
 *
 * Kind 1 also chooses the screen the tab shows: a user with no team gets the waiting room in the
 * dashboard's place (with the "openView" the plan passed, which the waiting room reads); a member
 * gets the view the plan asked for, or the results once the team's challenge is over.
 */
class TeamObserver(private val fragment: TeamsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.adapter?.notifyDataSetChanged()
            1 -> when (value) {
                is Response.Success<*> -> {
                    val binding = fragment.binding ?: return
                    ViewUtils.changeVisibility(binding.loadingLayout, false)
                    ViewUtils.changeVisibility(binding.root, true)
                    fragment.setupViews()
                    openAskedView(value.data as Team)
                }
                is Response.Error -> if (value.failure is Failure.DataNotFound && onDashboard()) {
                    val dashboardOff = NavOptions.Builder().setPopUpTo(R.id.teamMainDashboard, true).build()
                    fragment.findNavController().navigate(R.id.waitingRoomTeams, bundleOf("openView" to fragment.getOpenView()), dashboardOff)
                } else {
                    Log.e("TeamsFragment", "team not loaded: ${value.errorMessage}", value.failure)
                }
            }
            else -> Log.d("TeamsFragment", "team notifications: $value")
        }
    }

    private fun onDashboard() = fragment.findNavController().currentDestination?.id == R.id.teamMainDashboard

    /** Opens the team's view that the "openView" argument names (once), or the results of an ended challenge. */
    private fun openAskedView(team: Team) {
        if (!onDashboard()) return
        val openView = fragment.getOpenView()
        fragment.arguments?.putString("openView", PlanTab.TEAM.viewId())
        when (openView) {
            PlanTab.TEAM_CHAT.viewId() -> fragment.navigateToTeamChat()
            PlanTab.TEAM_SETTING.viewId() -> fragment.navigateToTeamDetails()
            PlanTab.TEAM_NOTIFICATIONS.viewId() -> fragment.findNavController().navigate(R.id.teamNotificationFragment)
            "" -> if (Date() > DateUtils.endOfDay(team.currentChallenge.endDate)) {
                fragment.findNavController().navigate(R.id.teamsResultFragment)
            }
        }
    }
}
