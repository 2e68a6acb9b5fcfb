package planbuilder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Keeps the bottom bar of the meal plan builder in step with the shown day and the selected days:
 * whenever either changes (while the view is at least STARTED), the redo, copy, delete and save
 * buttons are enabled, tinted and labelled again for the shown record.
 */
class ButtonStateCollector(private val fragment: MealPlanBuilderFragment) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        combine(viewModel.recordFlow.flow.filterNotNull(), viewModel.daysPlannedSet) { record, _ -> record }
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { record ->
                MealPlanBuilderFragment.updateFinishButtonState(fragment)
                MealPlanBuilderFragment.updateDayButtonState(fragment, record)
                MealPlanBuilderFragment.updateEmptyMealsState(fragment, record)
                MealPlanBuilderFragment.updateSaveButtonState(fragment, record)
            }
    }
}
