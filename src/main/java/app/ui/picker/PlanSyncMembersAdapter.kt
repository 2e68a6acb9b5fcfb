package app.ui.picker

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment

/**
 * The members of a shared plan as the plan-sync screen lists them (CallbackDispatcher kind 23 builds
 * it as MultiTypeAdapter's kind 7): one row a member, with the member's name.
 */
class PlanSyncMembersAdapter(
    val context: Context,
    val members: List<PlanSyncMember>,
    val fragment: SyncPlanFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class MemberHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return MemberHolder(text)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MemberHolder).name.text = members[position].name
    }
}

/** MultiTypeAdapter's plan-sync kind (7): the members of [fragment]'s shared plan. */
@Suppress("UNUSED_PARAMETER")
fun MultiTypeAdapter(
    context: Context,
    members: ArrayList<PlanSyncMember>,
    fragment: SyncPlanFragment,
    kind: Int,
): RecyclerView.Adapter<RecyclerView.ViewHolder> = PlanSyncMembersAdapter(context, members, fragment)
