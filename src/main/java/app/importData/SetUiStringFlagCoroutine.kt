/*
 * Enables import and records the chosen weight unit, if the UI state exists.
 */
package app.importData

import kotlinx.coroutines.flow.update

suspend fun ImportDataViewModel.setUiStringFlagCoroutine(value: String) {
    importUiState.update {
        it?.copy(
            enabled = true,
            selectedWeightUnit = value
        )
    }
}
