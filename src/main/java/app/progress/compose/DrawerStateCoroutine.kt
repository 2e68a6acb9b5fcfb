package app.progress.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Shows the sheet when the ui state asks for it to be open and hides it otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DrawerStateCoroutine(
    val sheetState: SheetState,
    val uiState: MutableState<ProgressSheetState?>?,
) {
    suspend fun run() {
        val status = uiState?.value?.status
        // A null holder, a null state or any status other than OPEN hides the sheet.
        if (status == SheetStatus.OPEN) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}
