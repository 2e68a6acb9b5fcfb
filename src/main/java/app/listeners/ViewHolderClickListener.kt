package app.listeners

import android.view.View
import app.locale.PlanTab
import app.plan.ui.PlanSyncBannerViewHolder

/**
 * Taps inside the family-sync banner of the plan list. Action 28, the "go to progress" button,
 * asks the main screen to open the progress tab (the "progressTab" view that links and pushes
 * open).
 */
class ViewHolderClickListener(
    val holder: PlanSyncBannerViewHolder,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val params = holder.planAdapter.composeParams
        when (action) {
            28 -> params.menuSharedViewModel?.openView(PlanTab.PROGRESS_TAB.viewId())
        }
    }
}
