package checkins

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkin.OptionClickListener
import app.dispatch5.CheckYourEmailBinding
import app.members.ui.MemberListAdapter

/**
 * One completed check-in of the user's check-in list (MemberListAdapter, completed mode): its date,
 * its photo (or the empty layout), its values and an options button. [listener] is the screen that
 * lists the check-ins.
 */
class CheckInViewHolder(
    val parentAdapter: MemberListAdapter,
    val binding: CheckYourEmailBinding,
    val listener: MembersCallbacks,
) : RecyclerView.ViewHolder(binding.root) {

    /** The check-in's values (weight, body fat, measures), each with its unit. */
    val rvChecKInData = OptionClickListener(parentAdapter.context, 0)

    init {
        val recyclerView = binding.detailView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        recyclerView.adapter = rvChecKInData
    }
}
