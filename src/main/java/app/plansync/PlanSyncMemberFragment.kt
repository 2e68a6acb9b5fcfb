package app.plansync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.actions2.ActionDispatcher
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet of one member of a shared plan, given as ARGS_PLAN_SYNC_MEMBER (read by ActionDispatcher
 * kind 19, which requires it). No file tells its content: it shows the member's name.
 */
class PlanSyncMemberFragment : BottomSheetDialogFragment() {

    /** The member the sheet is for. */
    val member: PlanSyncMember by lazy { ActionDispatcher(this, 19).invoke() as PlanSyncMember }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                textSize = 20f
                text = member.name
            })
        }
    }

    companion object {
        const val ARGS_PLAN_SYNC_MEMBER = "ARGS_PLAN_SYNC_MEMBER"

        fun newInstance(member: PlanSyncMember): PlanSyncMemberFragment = PlanSyncMemberFragment().apply {
            arguments = Bundle().apply { putSerializable(ARGS_PLAN_SYNC_MEMBER, member) }
        }
    }
}
