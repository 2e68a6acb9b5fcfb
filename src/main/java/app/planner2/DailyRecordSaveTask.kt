/*
 * Saves a DailyRecord through the view model's recordRepository, then logs the failure as an error
 * or a debug success line, both under the PlanAdapter tag.
 */
package app.planner2

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DailyRecordSaveTask(
    private val record: DailyRecord,
    private val viewModel: PlanViewModel,
) {
    suspend fun run() {
        // The save runs on the IO dispatcher, and the coroutine resumes on its original context
        // for logging.
        val response = withContext(Dispatchers.IO) { viewModel.recordRepository.save(record) }
        when (response) {
            is Response.Error -> Log.e("PlanAdapter", "Ocurrio el siguiente error", response.failure)
            is Response.Success -> Log.d("PlanAdapter", "Se actualizo correctamente el daily record 2")
        }
    }
}
