package app.categories

import app.teamchat.TeamChatAdapter
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * The answer to a report sent from the team chat's report dialog (SwitchingClickListener kind 13),
 * told as the team dashboard tells its own (TeamsFragment.handleMessageResponse): sent is
 * confirmed, a failure is told. The dialog is already closed.
 */
fun adapterItemChat(response: Response<*>, adapter: TeamChatAdapter) {
    val fragment = adapter.fragment
    val message = if (response is Response.Success<*>) fragment.getString(2132019643)
    else fragment.getString(R.string.snackbar_Unknown_error_alert)
    ViewUtils.showMessage(fragment, message)
}
