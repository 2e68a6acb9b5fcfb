/*
 * Reloads the current record from local storage, selects it if its day lies in the range, merges
 * the calendar records for the selected span, then republishes the record by its ID. A failed
 * first fetch stops the refresh, while a failed calendar fetch skips only the merge.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass.CalendarDataParam
import app.util.dates.AppUtils

private suspend fun refreshCalendarDataSuspend(
    viewModel: PlanCalendarViewModel,
    dateRange: DateRange
) {
    // recordFlow must hold a value, because a null throws before any fetch is made.
    when (
        val localRecordResult = viewModel.planUseCase.repository.getDailyRecordByDate(
            viewModel.recordFlow.value!!.realRegistrationDate
        )
    ) {
        is Response.Success -> {
            // If no local record is found, the refresh ends without changing anything.
            val localRecord = localRecordResult.data ?: return
            val recordDateStartOfDay = AppUtils.startOfDay(localRecord.realRegistrationDate)
            // The record's time of day is dropped first, and both range bounds are inclusive.
            val isRecordInRange =
                recordDateStartOfDay >= dateRange.start && recordDateStartOfDay <= dateRange.end
            if (isRecordInRange) {
                viewModel.selectedRecord.value = localRecord
                viewModel.currentRecord.value = localRecord
            }
            when (val calendarResult = viewModel.progressRepository.getCalendarRecords(
                viewModel.minSelectedDate(),
                viewModel.maxSelectedDate(),
                true,
                false
            )) {
                is Response.Success -> {
                    calendarResult.data.forEach { record ->
                        viewModel.updateDailyRecord(record, true)
                    }
                    // Pending items are cleared only after a successful calendar fetch.
                    viewModel.clearPendingItems()
                }
                is Response.Error -> {
                    calendarResult.failure.printStackTrace()
                }
            }
            // This runs even when the calendar fetch failed, so the local record is applied after
            // any fetched ones.
            viewModel.updateDailyRecord(localRecord, true)
            viewModel.loadingState.value = true
            viewModel.calendarDataParam.postValue(
                CalendarDataParam(localRecord.dailyRecordID)
            )
        }
        is Response.Error -> {
            localRecordResult.failure.printStackTrace()
        }
    }
}
