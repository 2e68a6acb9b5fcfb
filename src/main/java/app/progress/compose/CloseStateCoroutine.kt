/*
 * Closes the progress sheet by hiding it first, then giving the view model a copy of the held ui
 * state with status CLOSE, or null when no state is held.
 */
package app.progress.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.progress.ProgressTrackerViewModel

/**
 * Hides the sheet, then stores the ui state marked as closed.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CloseStateCoroutine(
    val sheetState: SheetState,
    val viewModel: ProgressTrackerViewModel,
    val value: MutableState<ProgressSheetState?>,
) {
    suspend fun run() {
        // hide() suspends until the sheet is hidden, so the closed state is stored only after
        // that; if the coroutine is cancelled first, nothing is stored.
        sheetState.hide()
        val current = value.value
        val closed = if (current != null) {
            ProgressSheetState.copyWith(current, SheetStatus.CLOSE, false, false, false, null, null, null, 0L, 1022)
        } else {
            null
        }
        viewModel.updateSheetState(closed)
    }
}
