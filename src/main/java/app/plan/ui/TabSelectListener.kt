/*
 * Switches the dashboard to a tab when invoked as a click lambda. It saves the index as the last
 * dashboard view, sets the view model's selectedTab, smooth-scrolls the pager and calls the
 * holder's matching show…Active method. tabIndex 0 and 1 pick their own tabs, and any other value
 * selects tab 2.
 */
package app.plan.ui

import android.view.View

class TabSelectListener(
    val fragment: PlanAdapter,
    val holder: DayTabsController,
    val tabIndex: Int
) : (View) -> Unit {

    override operator fun invoke(v: View) {
        when (tabIndex) {
            0 -> {
                fragment.sharedPreferencesLazy.value
                    .setLastDashboardView(0)
                fragment.planViewModel.selectedTab.value = 0
                holder.binding.viewPager.setCurrentItem(0, true)
                holder.showFirstActive()
            }
            1 -> {
                fragment.sharedPreferencesLazy.value
                    .setLastDashboardView(1)
                fragment.planViewModel.selectedTab.value = 1
                holder.binding.viewPager.setCurrentItem(1, true)
                holder.showSecondActive()
            }
            else -> {
                fragment.sharedPreferencesLazy.value
                    .setLastDashboardView(2)
                fragment.planViewModel.selectedTab.value = 2
                holder.binding.viewPager.setCurrentItem(2, true)
                holder.showThirdActive()
            }
        }
    }
}
