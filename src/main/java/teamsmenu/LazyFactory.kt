package teamsmenu

import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment

/**
 * Lazy values of the teams dashboard, chosen by kind. Kind 0 says whether the dashboard handles
 * back itself: it does when it was opened for a given view (a notification's "openView"), so back
 * returns from there instead of leaving the main screen.
 */
class LazyFactory(private val fragment: TeamsFragment, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        0 -> fragment.getOpenView().isNotEmpty()
        else -> false
    }
}
