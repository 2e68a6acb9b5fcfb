/*
 * Forwards a DailyRecord to the view model's dailyRecordUpdater and returns whatever
 * updateDailyRecord returns.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

internal class DailyRecordUpdater(
    private val record: DailyRecord,
    private val viewModel: PlanViewModel,
) {
    suspend fun run() = viewModel.dailyRecordUpdater.updateDailyRecord(record)
}
