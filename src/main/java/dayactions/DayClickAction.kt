package dayactions

import app.diary.PlanCalendarViewModel
import app.util.dates.AppUtils
import plan.ui.models.DailyRecordPlanItem2
import recipes.adapter.RecipeListAdapter

/**
 * A tap on a day of the meal plan builder's week calendar (kind 5). A day after the selected range
 * asks for the premium check (requestPermission; the week page shows the premium notice unless the
 * calendar is in selection mode). In selection mode the day is added to or removed from the
 * selected days; otherwise it becomes the day the builder shows.
 */
class DayClickAction(
    private val isFuture: Boolean,
    private val adapter: RecipeListAdapter,
    private val item: DailyRecordPlanItem2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel: PlanCalendarViewModel = adapter.viewModelPlan ?: return
        val record = item.dailyRecord
        if (isFuture) {
            viewModel.requestPermission.value = true
            return
        }
        if (viewModel.isSelectionMode.value == true) {
            val day = AppUtils.normalizeDate(record.realRegistrationDate)
            if (viewModel.selectedDates.value.any { it.time == day.time }) {
                viewModel.removeSelectedDate(day)
            } else {
                viewModel.addSelectedDate(day)
            }
        } else {
            viewModel.recordFlow.value = record
            viewModel.currentRecord.value = record
            adapter.dailyRecord = record
        }
        adapter.notifyDataSetChanged()
    }
}
