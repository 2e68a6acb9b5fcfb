package app.pager

import androidx.core.content.edit
import androidx.viewpager2.widget.ViewPager2
import app.plan.ui.LayoutRowViewHolder
import app.plan.ui.PlanAdapter

/**
 * Follows the dashboard pager of the plan list: the page shown is kept in the plan's view model and
 * in the preferences ("ARGS_LAST_DASHBOARD_VIEW", read when the row is bound again), and the page
 * indicator marks it. kind is the callback's kind (2, the dashboard pager).
 */
class DashboardPageChangeCallback(
    val adapter: PlanAdapter,
    val holder: LayoutRowViewHolder,
    val kind: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val viewModel = adapter.mPlanViewModel
        if (viewModel.pagerActualPosition.value != position) {
            viewModel.pagerActualPosition.value = position
        }
        adapter.sharedPreferencesLazy.value.preferences.edit {
            putInt("ARGS_LAST_DASHBOARD_VIEW", position)
        }
        when (position) {
            0 -> holder.showCaloriesPage()
            1 -> holder.showMacrosPage()
            else -> holder.showFastingPage()
        }
    }
}
