/*
 * Looks up the daily record for one date and, when one is found, hands the whole successful
 * response to SaveDailyRecordCoroutine on the main dispatcher.
 */
package app.planner2

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyRecordFetchCoroutine(
  private val viewModel: PlannerViewModel,
  private val date: String
) {
  suspend fun execute() {
    // The cast throws ClassCastException if the repository is any other implementation.
    val response = (viewModel.paywallActions.dailyRecordRepository as DailyRecordRepository2).getDailyRecordById(date)
    when (response) {
      is Response.Success -> {
        // A success with null data saves nothing, and an error is only printed.
        if (response.data != null) {
          withContext(Dispatchers.Main) {
            SaveDailyRecordCoroutine(viewModel, response).execute()
          }
        }
      }

      is Response.Error -> response.failure.printStackTrace()
    }
  }
}
