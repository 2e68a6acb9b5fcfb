package app.planner2

import androidx.viewpager2.widget.ViewPager2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The step of an animated move to another day (PlanFragment.navigateToRecord) that runs once the
 * outgoing slide ended: the pager jumps to the day's page without its own scroll, swiping is
 * allowed again and the day becomes the selected one, as the move without animation does.
 */
class PlanViewPagerCoroutine(
    private val viewPager2: ViewPager2,
    private val currentPage: Int,
    private val fragment: PlanFragment,
    private val dailyRecord: DailyRecord,
) {
    suspend fun execute() {
        viewPager2.setCurrentItem(currentPage, false)
        val planViewModel = fragment.getPlanViewModel()
        planViewModel.setSwipeEnabled(true)
        planViewModel.selectDailyRecord(dailyRecord)
        planViewModel.isNavigatingToRecord = true
    }
}
