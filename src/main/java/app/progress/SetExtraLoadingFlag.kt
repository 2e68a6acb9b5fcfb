/*
 * Atomically replaces only the isLoading flag of progressExtraState and keeps every other field.
 */
package app.progress

import kotlinx.coroutines.flow.update

class SetExtraLoadingFlag(
    private val viewModel: ProgressTrackerViewModel,
    private val loading: Boolean
) {
    operator fun invoke() {
        viewModel.progressExtraState.update { it.copy(isLoading = loading) }
    }
}
