/*
 * Fetches plan data between two dates and emits it into a LiveData builder scope; an error emits
 * nothing, so observers keep the last value.
 */
package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.Date

class LiveDataFetchCoroutine(
  private val collector: LiveDataScope<Any>,
  private val viewModel: PlannerViewModel,
  private val startDate: Date,
  private val endDate: Date
) {
  suspend fun execute() {
    val dailyRecordsResponse = viewModel.fetchHolder.fetch(startDate, endDate, true, true
    )
    when (dailyRecordsResponse) {
      is Response.Success -> {
        val fetchLivePlanUseCaseResponse = dailyRecordsResponse.data
        // emit switches to the main thread and sets the LiveData's value.
        collector.emit(fetchLivePlanUseCaseResponse)
      }
      is Response.Error -> Unit
    }
  }
}
