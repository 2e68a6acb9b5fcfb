/*
 * Draws the team dashboard from a list of rows, one plain row view per entry. Each row is built in
 * code as a vertical layout with a bold title over a detail line. Binding picks the text, and
 * whether the row can be tapped, by the row's kind. Header and chat taps call the fragment's
 * navigation. limitDate is the day the challenge countdown is measured from.
 */
package teamadapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.TeamHomeRow
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment
import teamchat.TeamChatViewModel
import teams.TeamViewModel
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The rows of the teams dashboard (see Team.fetchTeamHomeAdapterList): the team's header (a tap
 * opens its details), its current challenge with the days left up to [limitDate], the chat entry
 * with the unread messages (a tap opens the chat), and one row per member, the user's marked.
 */
class OptionClickListener(
    private val rows: List<TeamHomeRow>,
    val team: Team,
    val user: User,
    val context: Context,
    private val limitDate: Date,
    val fragment: TeamsFragment,
    @Suppress("UNUSED_PARAMETER") teamViewModel: TeamViewModel,
    private val chatViewModel: TeamChatViewModel,
    @Suppress("UNUSED_PARAMETER") host: TeamsFragment,
) : RecyclerView.Adapter<OptionClickListener.RowHolder>() {

    class RowHolder(val layout: LinearLayout, val title: TextView, val detail: TextView) : RecyclerView.ViewHolder(layout)

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // 12 dp converted to pixels for the row's padding, so with a density of 2.0 the padding is
        // 24 px on each side.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
        val detail = TextView(context)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(detail)
        }
        return RowHolder(layout, title, detail)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // A medium date style in the device's default locale, created again on every bind.
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // Row views are recycled, so a listener left from a header or chat row must be removed
        // here. Otherwise a challenge or member row reusing that view would still navigate when
        // tapped.
        holder.layout.setOnClickListener(null)
        when (val row = rows[position]) {
            is TeamHomeRow.Header -> {
                holder.title.text = team.name
                // Shows the current member count over the maximum, for example "3/10".
                holder.detail.text = "${team.members.size}/${team.maxMembers}"
                holder.layout.setOnClickListener { fragment.navigateToTeamDetails() }
            }
            is TeamHomeRow.ChallengeRow -> {
                val challenge = row.challenge
                // Whole days from limitDate to the challenge's end, with any partial day dropped:
                // an end 2.5 days away shows 2. A challenge that ended before limitDate gives a
                // negative span, which is clamped to 0.
                val daysLeft = TimeUnit.MILLISECONDS.toDays(challenge.endDate.time - limitDate.time).coerceAtLeast(0)
                holder.title.text = "${dateFormat.format(challenge.startDate)} – ${dateFormat.format(challenge.endDate)}"
                holder.detail.text = "${challenge.totalDays()} · $daysLeft"
            }
            is TeamHomeRow.Chat -> {
                holder.title.text = team.name
                // Reads the unread count once, at bind time, so a later change only shows once
                // this row is bound again. A count not yet set shows as 0.
                holder.detail.text = (chatViewModel.unreadMessages.value ?: 0).toString()
                holder.layout.setOnClickListener { fragment.navigateToTeamChat() }
            }
            is TeamHomeRow.MemberRow -> {
                val member = row.member
                // The member whose id matches the current user's gets a star after their name.
                holder.title.text = if (member.id == user.id) "${member.fetchName(context)} ★" else member.fetchName(context)
                holder.detail.text = if (team.isAdmin(member.id)) "${member.country} · admin" else member.country
            }
        }
    }
}
