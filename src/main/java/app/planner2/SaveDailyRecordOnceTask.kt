/*
 * Updates a DailyRecord through DailyRecordUpdater on the IO dispatcher, then logs the Response
 * under the PlanAdapter tag: the failure as an error, or a debug line on success.
 */
package app.planner2

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveDailyRecordOnceTask(
    private val record: DailyRecord,
    private val viewModel: PlanViewModel,
) {
    suspend fun run() {
        // Unlike DailyRecordSaveTask, this path goes through the view model's dailyRecordUpdater
        // rather than its recordRepository.
        val response = withContext(Dispatchers.IO) { DailyRecordUpdater(record, viewModel).run() }
        when (response) {
            is Response.Error -> Log.e("PlanAdapter", "Ocurrio el siguiente error", response.failure)
            is Response.Success -> Log.d("PlanAdapter", "Se actualizo correctamente el daily record 1")
        }
    }
}
