/*
 * Collects the view model's scroll-to-day requests only while the view is at least started. Each
 * request goes to the selection collector, which moves the pager.
 */
package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment

class SelectedDateCollector(
    private val fragment: MealPlanBuilderFragment
) {
    suspend fun run() {
        fragment.viewModel.scrollToSelectedDayFlow.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).collect(DailyRecordSelectionCollector(fragment))
    }
}
