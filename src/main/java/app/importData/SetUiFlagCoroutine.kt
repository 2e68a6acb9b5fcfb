/*
 * Sets the flag in the import UI state, if that state exists.
 */
package app.importData

import kotlinx.coroutines.flow.update

suspend fun ImportDataViewModel.setUiFlagCoroutine(value: Boolean) {
    importUiState.update { it?.copy(flag = value) }
}
