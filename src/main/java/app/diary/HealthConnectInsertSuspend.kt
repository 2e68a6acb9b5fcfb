/*
 * Inserts a daily record's nutrition and hydration data through the plan view model's repository
 * and prints the outcome.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun healthConnectInsertSuspend(
    record: DailyRecord,
    viewModel: PlanCalendarViewModel
) {
    // The insert runs on the IO dispatcher. A Success prints a fixed message, and an Error prints
    // its failure without rethrowing it.
    when (val result = withContext(Dispatchers.IO) {
        nutritionHydrationInsertSuspend(record, viewModel)
    }) {
        is Response.Success -> println("health connect insert nutrition and hydration data")
        is Response.Error -> println(result.failure)
    }
}
