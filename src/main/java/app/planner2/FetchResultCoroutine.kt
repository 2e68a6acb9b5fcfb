package app.planner2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class FetchResultCoroutine(private val viewModel: PlannerViewModel)  {

  suspend operator  fun invoke() {
        val result = viewModel.fetchExpirationDateUseCase.fetchExpirationDate()
        // On error nothing reaches expirationLive. The failure is only printed.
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
