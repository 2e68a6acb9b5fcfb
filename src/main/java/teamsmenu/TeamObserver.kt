package teamsmenu

import android.util.Log
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment

/**
 * Observers of the teams dashboard, chosen by kind: 0 the unread chat messages (the chat entry
 * shows them), 1 the team loaded from the server (the dashboard is built once it is there), 2 the
 * team's notifications count.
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
                }
                is Response.Error -> Log.e("TeamsFragment", "team not loaded: ${value.errorMessage}", value.failure)
            }
            else -> Log.d("TeamsFragment", "team notifications: $value")
        }
    }
}
