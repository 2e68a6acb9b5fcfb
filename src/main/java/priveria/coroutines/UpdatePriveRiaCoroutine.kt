/*
 * Sends a new family count for the plan in the UI state, then on success refreshes family plans,
 * resets the UI state and runs the callback.
 */
package priveria.coroutines

import app.ui.compose2.ComposeLaunchAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import kotlinx.coroutines.flow.update

internal class UpdatePriveRiaCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val count: Int?,
    private val onDone: ComposeLaunchAction
) : DispatchOne<Unit> {

    override suspend operator fun invoke() {
        // Without a loaded plan nothing is sent and the callback is never run.
        val priveRia = viewModel.uiState.value?.priveRia ?: return
        val result = viewModel.updateRepository.repository.updateFamilyCount(idPriveRia = priveRia.id, countFamily = count!!)

        if (result !is Response.Success) return

        viewModel.buttonDialog.repository.refreshFamilyPlans()

        viewModel.uiState.update { PriveRiaUIState() }
        onDone()
    }
}
