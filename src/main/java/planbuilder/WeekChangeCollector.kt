package planbuilder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordWeek
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Moves the week pager of the meal plan builder to the week of the day shown in the header each
 * time that day falls in another week (while the view is at least STARTED). A week the plan does
 * not hold leaves the pager where it is.
 */
class WeekChangeCollector(private val fragment: MealPlanBuilderFragment) {
    suspend fun run() {
        fragment.viewModel.headerState
            .filterNotNull()
            .map { DailyRecordWeek.weekYearCode(it) }
            .distinctUntilChanged()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { weekCode ->
                val weeks = fragment.viewModel.planData.value?.dailyRecordsByWeek ?: return@collect
                val index = weeks.indexOfFirst { it.weekYearCode == weekCode }
                val pager = fragment.weeksPager() ?: return@collect
                if (index != -1 && pager.currentItem != index) {
                    pager.setCurrentItem(index, true)
                    fragment.viewModel.selectedDateLive.value = index
                }
            }
    }
}
