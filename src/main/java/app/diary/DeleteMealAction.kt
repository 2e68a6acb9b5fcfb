/*
 * Captures the current daily record before the view model's progress tracker deletes the meal,
 * then offers that snapshot as a pending delete-meal clipboard event.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import plan.ui.models.ClipboardEvent
import plan.ui.models.MealCopyMode
import app.ui.actions2.SerializationUtils

class DeleteMealAction(
    private val viewModel: PlanCalendarViewModel,
    private val meal: Meal
) {
    suspend operator fun invoke() {
        val recordDaily = viewModel.recordFlow.value?.let {
            SerializationUtils.deepCopy(it) as DailyRecord
        }
        viewModel.progressTracker.deleteMeal(meal)
        recordDaily?.let {
            // compareAndSet from null keeps any event already pending, and nothing is stored when
            // there was no record.
            viewModel.pendingRange.compareAndSet(
                null,
                ClipboardEvent(record = it, mode = MealCopyMode.DELETE_MEAL)
            )
        }
    }
}
