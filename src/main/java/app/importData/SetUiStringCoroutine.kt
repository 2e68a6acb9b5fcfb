/*
 * Stores the string in the import UI state, and a null state stays null.
 */
package app.importData

import kotlinx.coroutines.flow.update

suspend fun ImportDataViewModel.setUiStringCoroutine(value: String) {
    importUiState.update { it?.copy(uiString = value) }
}
