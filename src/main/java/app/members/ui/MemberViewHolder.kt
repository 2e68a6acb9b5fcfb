package app.members.ui

import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.CheckYourEmailBinding

/**
 * One row of a family plan's member list (MemberListAdapter, member mode): the "add member" row at
 * position 0 or a member with picture, name and admin label.
 */
class MemberViewHolder(
    val parentAdapter: MemberListAdapter,
    val binding: CheckYourEmailBinding,
) : RecyclerView.ViewHolder(binding.root)
