/*
 * Fetches the expiration date through the view model's fetchExpirationDateUseCase. On success the
 * data is handed to expirationLive.k; on error the failure's stack trace is printed and nothing
 * else changes. The class can also serve as a suspend (CoroutineScope) -> Unit launch block.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FetchResultCoroutine(private val viewModel: PlannerViewModel) : suspend (CoroutineScope) -> Unit {

  /** As a launch block, the form ViewModelLaunchTask builds it in (its continuation slot empty). */
  constructor(viewModel: PlannerViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

  /**
   * The scope argument is ignored, so both entry points run the same fetch.
   */
  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator  fun invoke() {
        val result = viewModel.fetchExpirationDateUseCase.fetchExpirationDate()
        when (result) {
            is Response.Success -> {
                val expiration = result.data
                viewModel.expirationLive.k(expiration)
            }
            is Response.Error -> {
                val failure = result.failure
                failure.printStackTrace()
            }
        }
    }
}
