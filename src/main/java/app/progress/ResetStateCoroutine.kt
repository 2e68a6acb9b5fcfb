/*
 * Resets the planner repository, clears the saving, date, error and success fields of any existing
 * weight dialog state, then calls onReset.
 */
package app.progress

import kotlinx.coroutines.flow.update

private suspend fun resetStateCoroutine(
    viewModel: ProgressTrackerViewModel,
    onReset: () -> Unit
) {
    viewModel.plannerRepository.reset()

    viewModel.weightDialogState.update {
        it?.copy(
            isSaving = false,
            dateString = null,
            error = null,
            isSuccess = false
        )
    }

    onReset()
}
