/*
 * Runs the repetitive-meal update for one date on the IO dispatcher, then prints either a success
 * line or the failure; nothing is returned to the caller.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepetitiveMealUpdateCoroutine(
  private val viewModel: PlannerViewModel,
  private val date: String
) {
  suspend fun execute() {
    val response = withContext(Dispatchers.IO) {
      RepetitiveMealSaveCoroutine(viewModel, date).execute()
    }
    when (response) {
      is Response.Success -> {
        println("daily record old repetitivemeal updated")
      }
      is Response.Error -> println(response.failure)
    }
  }
}
