package app.plan.ui

import android.view.View

/**
 * A tap on one of the dashboard row's page buttons: page 0 (calories, the eating button), 1 (macros,
 * the focus button) or 2 (fasting, shown only with fasting on). The pager scrolls to that page; its
 * page-change callback then stores the page and updates the indicator.
 */
class DashboardClickAction(
    val adapter: PlanAdapter,
    val holder: LayoutRowViewHolder,
    val page: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val pager = holder.binding.dashboardPager
        val count = pager.adapter?.itemCount ?: 0
        if (page < count) {
            pager.setCurrentItem(page, true)
        }
    }
}
