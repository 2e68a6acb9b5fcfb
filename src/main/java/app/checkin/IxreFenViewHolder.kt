package app.checkin

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.CheckYourEmailBinding
import app.members.ui.MemberListAdapter
import compare.CheckInsCompareCallbacks as CheckInCallbacks
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInDataToCompare

class IxreFenViewHolder(
    private val owner: MemberListAdapter,
    val binding: CheckYourEmailBinding,
    private val listenerItem: CheckInCallbacks
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Always assigned in init, so it is initialized before any use.
     */
    lateinit var rvChecKInData: OptionClickListener

    /**
     * Starts null. Nothing in this class reads it.
     */
    var checkInData: CheckInDataToCompare? = null

    /** The check-in this row shows; set by the adapter on every bind. */
    lateinit var item: CheckInDataToCompare

    /** The adapter the row belongs to. */
    val parentAdapter: MemberListAdapter
        get() = owner

    init {
        val linearLayoutManager = LinearLayoutManager(binding.root.context)
        // Created once per holder, with the owner's context and kind 0.
        rvChecKInData = OptionClickListener(owner.context, 0)
        // In the compare layout this slot holds the list of check-in values
        val recyclerView = binding.detailView as RecyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = rvChecKInData
    }
}
