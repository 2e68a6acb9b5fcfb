/*
 * Inserts a daily record for the given date through the calendar view model's use case. It logs
 * the failure on an error and ignores a success.
 */
package app.diary

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.Date

class InsertDailyRecordCoroutine(
    private val viewModel: PlanCalendarViewModel,
    private val date: Date
) {
    suspend fun run() {
        when (val resultInsertDailyRecord = viewModel.insertDailyRecordUseCase.execute(date)) {
            is Response.Error -> Log.e(
                "PlanAdapter",
                "fail insertNewDailyRecordWithLastDailyRecord",
                resultInsertDailyRecord.failure
            )

            is Response.Success<*> -> Unit
        }
    }
}
