/*
 * Removes from the plan each non-empty daily record that the view model matches against the dates
 * of repetitive items fetched for the selected dates, then reloads the calendar.
 */
package app.diary

import app.util.dates.AppUtils
import app.util3.copyToArrayList
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

class RepetitiveItemsMerge(
    private val viewModel: PlanCalendarViewModel,
) {
    suspend fun run() {
        val selectedDates = viewModel.selectedDates.value.sortedBy { it }
        // Throws when no plan is loaded.
        val planData: PlanData = viewModel.planData.value!!
        val fetched: List<RepetitiveRegularItem?> =
            viewModel.regularItemStore.fetchRepetitiveItems(selectedDates, planData)
        // Null items and items without dates add nothing; distinct drops dates that several items
        // share.
        val allRepetitiveDatesUtc = fetched.flatMap { raw ->
            raw?.datesUTC
                ?.map { AppUtils.fromUtcFields(it) }
                ?: emptyList()
        }.distinct()
        val filteredExisting = viewModel.planData.value?.dailyrecordsNotEmpty?.copyToArrayList()?.apply {
            removeIf { record -> viewModel.isRepetitiveRecord(record, allRepetitiveDatesUtc) }
        }
        // If planData has become null in the meantime, copy yields null and the plan stays null.
        viewModel.planData.value = viewModel.planData.value?.copy(
            dailyrecordsNotEmpty = filteredExisting ?: emptyList()
        )
        viewModel.loadCalendarData()
    }
}
