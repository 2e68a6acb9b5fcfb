package app.teamchat

import android.content.Context
import androidx.fragment.app.Fragment
import teamchat.TeamChatViewModel

/**
 * The team chat's adapter as its callers use it (the report dialog of ClickActionListener kind 8 and
 * the report's send of SwitchingClickListener kind 13): the chat screen, its view model and the
 * screen's context. No file tells more of it.
 */
class TeamChatAdapter(val fragment: Fragment, val teamViewModel: TeamChatViewModel) {
    /** The chat screen's context (the report dialog is built on it). */
    val context: Context
        get() = fragment.requireContext()
}
