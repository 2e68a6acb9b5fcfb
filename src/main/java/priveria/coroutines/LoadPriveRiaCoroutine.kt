/*
 * Shows the stored plan right away, then fetches a fresh one, updating the UI state and the cache
 * when a non-null plan comes back.
 */
package priveria.coroutines

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.flow.update

internal class LoadPriveRiaCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val forceRefresh: Boolean,
    private val showError: Boolean
) : DispatchOne<Unit> {

    override suspend operator fun invoke() {
        viewModel.uiState.update { current ->
            val plan = viewModel.readPriveRia.repository.loadStoredPriveRia()
            current?.copy(priveRia = plan)
        }

        // The loading flag is raised only when no stored plan could be shown.
        if (viewModel.uiState.value?.priveRia == null) {
            viewModel.isLoading.update { true }
        }

        // When showError is false an error falls through to clear the loading flag like a success.
        when (val response = viewModel.observePriveRia.repository.fetchPriveRia(forceRefresh)) {
            is Response.Error -> if (showError) {
                viewModel.uiState.update { current ->
                    current?.copy(showError = true)
                }
                // The loading flag is left as it is when the error is shown.
                return
            }

            is Response.Success -> {
                val plan = response.data
                // A successful null plan keeps the stored one and leaves the cache untouched.
                if (plan != null) {
                    viewModel.uiState.update { current ->
                        current?.copy(priveRia = plan)
                    }
                    viewModel.cachePriveRia.repository.savePriveRia(plan)
                }
            }
        }

        viewModel.isLoading.update { false }
    }
}
