/*
 * Reloads the plan list into the view model's plan state: sets loading and clears loaded first,
 * then on success stores the sorted, converted items and marks them loaded.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import sorting.ItemComparator

class ProgressRefreshSuspendLambda(
    val viewModel: ProgressTrackerViewModel
) {

    suspend fun invoke(scope: CoroutineScope) {

        val state = viewModel.planState
        state.update { it?.copy(loading = true, loaded = false) }


        when (val response = viewModel.planRepository.load()) {
            is Response.Success -> state.update {
                // Items are ordered by ItemComparator before conversion, so the order comes from
                // the repository models, not the converted ones.
                it?.copy(
                    items = response.data.sortedWith(ItemComparator(19)).map { item -> item.toModel() },
                    loading = false,
                    loaded = true
                )
            }

            is Response.Error -> state.update {
                // On error the failure is set and loading is cleared; loaded stays false.
                it?.copy(failure = response.failure, loading = false)
            }
        }
    }
}
