/*
 * Fetches the daily records between start and end for a plan sync id from local storage only and
 * publishes them to loadedRecordsFlow.
 */
package app.planner2

import java.util.Date

suspend fun loadDailyRecordsCoroutine(viewModel: PlanViewModel, start: Date, end: Date, plan_sync_id: String) {
    viewModel.loadedRecordsFlow.value = viewModel.dailyRecordRepository.fetchDailyRecords(start, end, plan_sync_id, fromNet = false)
}
