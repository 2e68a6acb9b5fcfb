/*
 * Turns a team banner message into one line of text. The sender comes from the adapter's senderOf.
 * Type 10, 11 or 12 picks a string resource formatted with the sender's name, except that type 10
 * uses a name-free string when the sender is the current member. Any other type blanks the text.
 */
package teamchat2

import androidx.recyclerview.widget.RecyclerView

import app.binding.FragmentCoachBinding

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.chat.TeamBannerChatMessage

class BannerViewHolder(
    val adapter: ChatAdapter,
    val binding: FragmentCoachBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindBanner(message: TeamBannerChatMessage) {
        val member = adapter.senderOf(message.senderUID)
        val ctx = adapter.context
        val name = member.fetchName(ctx)
        binding.textView.text = when (message.type) {
            10 -> if (member.id == adapter.currentMember.id) ctx.getString(R.string.discipline_you_became_admin)
                  else ctx.getString(R.string.discipline_someone_became_admin, name)
            11 -> ctx.getString(R.string.discipline_was_kicked_out, name)
            12 -> ctx.getString(R.string.discipline_has_left, name)
            else -> ""
        }
    }
}
