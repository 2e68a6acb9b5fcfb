package app.teams

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/*
 * The teams "members admin" screen's parts, as ScreenObserver kind 18 and ViewAction kind 23 use them.
 * No file shows that screen, so these are the plainest forms: an adapter listing the members it is
 * given, a row holder for the inactive members, and the screen's view model holding those members.
 */

/** A member row of the members admin list. */
class MemberItem(val member: Member)

/**
 * The members admin screen's state: the inactive members it was given. [observeMember] with
 * isActive false takes the member off that list (no file tells where the team keeps a member's
 * activity) and answers at once.
 */
class MembersViewModel(inactiveMembers: List<Member> = emptyList()) : ViewModel() {
    private val inactiveMembers = inactiveMembers.toMutableList()

    fun fetchInactiveMembers(): List<Member> = inactiveMembers.toList()

    fun observeMember(member: Member, isActive: Boolean, user: User): LiveData<Response<Boolean>> {
        if (!isActive) inactiveMembers.removeAll { it.id == member.id }
        return MutableLiveData(Response.Success(true))
    }
}

/** Lists the members it is given ([items]: MemberItem rows), one name a row. */
class MembersAdapter(
    val context: Context,
    val fragment: Fragment,
    val viewModel: MembersViewModel,
    val user: User?,
    val items: MutableList<Any> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The members' store, as ViewAction kind 23 reads it: the screen's view model. */
    val membersRepository: MembersViewModel
        get() = viewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = if (item is MemberItem) item.member.fetchName(context) else item.toString()
    }

    override fun getItemCount(): Int = items.size
}

/** The inactive members, each with the value given beside it, one name a row. */
class InactiveMembersAdapter(
    val items: MutableList<Pair<Member, Any?>> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].first.fetchName(holder.itemView.context)
    }

    override fun getItemCount(): Int = items.size
}

/** The members admin list's card of inactive members. */
class InactiveMembersViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {
    var inactiveAdapter: InactiveMembersAdapter? = null

    /** The row's views: its root and the card that holds the inactive members. */
    class Binding(val root: View, val card: View)
}
