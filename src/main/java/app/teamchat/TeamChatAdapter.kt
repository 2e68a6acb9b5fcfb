package app.teamchat

import android.content.Context
import androidx.fragment.app.Fragment
import teams.TeamViewModel

/**
 * The team chat's adapter as its callers use it (the report dialog of ClickActionListener kind 8 and
 * the report's send of SwitchingClickListener kind 13): the chat screen, its view model and the
 * screen's context. No file tells more of it. The report is sent to the team as a message
 * (TeamViewModel.sendMessage, as kind 11 sends the dashboard's), so its view model is the team's.
 */
class TeamChatAdapter(val fragment: Fragment, val teamViewModel: TeamViewModel) {
    /** The chat screen's context (the report dialog is built on it). */
    val context: Context
        get() = fragment.requireContext()
}
