/*
 * Consumes a pop request held in the sheet ui state. When popBackStack is true, it removes the top
 * back stack entry and stores a reset copy of the state in the view model.
 */
package app.progress.compose

import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import app.progress.ProgressTrackerViewModel

/**
 * Pops the sheet's back stack when the ui state requests it and stores the reset state.
 */
class UpdateStateCoroutine(
    val state: MutableState<ProgressSheetState?>,
    val backStack: NavBackStack<*>,
    val progressVm: ProgressTrackerViewModel,
) {
    suspend fun run() {
        val value = state.value
        // A null state counts as no request, so nothing happens.
        if (value?.popBackStack == true) {
            // removeLastOrNull leaves an empty back stack unchanged instead of throwing.
            backStack.removeLastOrNull()
            val current = state.value
            progressVm.updateSheetState(
                if (current != null) {
                    // Clearing the flags in the stored copy prevents a later run from popping
                    // again for the same request.
                    ProgressSheetState.copyWith(current, null, false, false, false, null, null, null, 0L, 767)
                } else {
                    null
                }
            )
        }
    }
}
