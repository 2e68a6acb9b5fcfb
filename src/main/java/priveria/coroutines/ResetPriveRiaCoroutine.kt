/*
 * Resets the plan via the clearPriveRia holder; success swaps in a default UI state and then runs
 * the callback, while an error is only printed.
 */
package priveria.coroutines

import app.observers.DispatchAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState

internal class ResetPriveRiaCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val onSuccess: DispatchAction
) : DispatchOne<Unit> {

    override suspend operator fun invoke() {
        when (val response = viewModel.clearPriveRia.repository.resetPriveRia()) {
            is Response.Error -> response.failure.printStackTrace()
            is Response.Success -> {
                // Assigning value directly replaces the whole state, dropping any loaded plan.
                viewModel.uiState.value = PriveRiaUIState()
                onSuccess()
            }
        }
    }
}
