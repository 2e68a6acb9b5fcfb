package app.teams

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A challenge row of the teams dashboard (ClickDispatcher kind 14): [isOwnChallenge] is true for a
 * challenge of the user's own team.
 */
class TeamsHolder(itemView: View, val isOwnChallenge: Boolean) : RecyclerView.ViewHolder(itemView)

/** The team info row of the teams dashboard, whose info icon opens a popup (ClickDispatcher kind 16). */
class TeamInfoViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {
    /** The row's views: its root and its info icon. */
    class Binding(val root: View, val infoIcon: ImageView)
}
