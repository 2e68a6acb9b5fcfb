package planbuilder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.diary.MealPlanBuilderActionHandler
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import dates.DateUtils
import kotlinx.coroutines.flow.filterNotNull

/**
 * Follows the records the view model marks as selected (a day picked in the week strip or changed
 * by a meal update) while the view is at least STARTED. A record of another day than the one shown
 * moves the builder to it (action 2 of MealPlanBuilderActionHandler animates the move); the shown
 * day only gets its buttons refreshed.
 */
class DailyRecordCollector(private val fragment: MealPlanBuilderFragment) {
    suspend fun run() {
        fragment.viewModel.selectedDailyRecord
            .filterNotNull()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { record ->
                val shown = fragment.viewModel.recordFlow.value
                val sameDay = shown != null &&
                    DateUtils.fixedEndOfDay(shown.realRegistrationDate) == DateUtils.fixedEndOfDay(record.realRegistrationDate)
                if (sameDay) {
                    MealPlanBuilderFragment.updateFinishButtonState(fragment)
                    MealPlanBuilderFragment.updateEmptyMealsState(fragment, record)
                } else {
                    MealPlanBuilderActionHandler(fragment, 2).invoke(record)
                }
            }
    }
}
