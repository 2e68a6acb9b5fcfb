package app.planner2

import android.app.Dialog
import android.view.View
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The buttons of the planner-turned-off notice (OwnerFragmentState case 4), chosen by [kind]: 0 (ok)
 * opens the purchase options, as the plan-expired notice's ok does (PlanFragment2.openRecord), and
 * closes the notice; 1 (cancel) only closes it.
 */
class PlannerDialogClickListener(
    private val fragment: PlanFragment,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) ViewUtils.openPremiumScreen(fragment, "Purchase options")
        dialog.dismiss()
    }
}
