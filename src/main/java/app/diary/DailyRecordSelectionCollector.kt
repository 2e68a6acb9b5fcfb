package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.flow.FlowCollector

class DailyRecordSelectionCollector(
    private val fragment: MealPlanBuilderFragment
) : FlowCollector<Boolean?> {
    /**
     * Null means no scroll is pending. This collector writes null back after handling a value, so
     * each request is acted on once.
     */
    override suspend fun emit(b: Boolean?) {
        if (b != null) {
            val host = fragment
            val selectedDate = host.viewModel.selectedDateFlow.value!!
            // The page is found by rebuilding the daily record ID from the selected date and the
            // user ID. If no page matches, the pager stays where it is.
            val id = DailyRecordModel.generateDailyRecordIDModel(
                selectedDate,
                host.getMUserViewModel()!!.userID
            )
            val planData = host.viewModel.basicBuilderDataFlow.value
            val position = planData?.dailyRecordPlanData?.indexOfFirst { it.dailyRecord.dailyRecordID == id }
            if (position != null && position != -1) {
                // false jumps straight to the page without a smooth scroll.
                host.binding!!.viewPager.setCurrentItem(position, false)
            }
            host.viewModel.scrollToSelectedDayFlow.value = null
        }
    }
}
