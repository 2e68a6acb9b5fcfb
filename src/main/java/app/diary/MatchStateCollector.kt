package app.diary

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The end of the builder's day-match chain (kind 0): once the shown record is the selected day and
 * the plan has loaded, the loading state is hidden, the busy flag cleared and the day pager is
 * asked to sit on the selected day.
 */
class MatchStateCollector(
    private val fragment: MealPlanBuilderFragment,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value || !ViewUtils.isViewReady(fragment)) return
        ViewUtils.setLoadingVisible(fragment, false)
        fragment.viewModel.setBusy(false)
        fragment.viewModel.scrollToSelectedDayFlow.value = true
    }
}
