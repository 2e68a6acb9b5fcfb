/*
 * Sets whether import is enabled, and disabling it also clears the selected weight unit; a null
 * state stays null.
 */
package app.importData

import kotlinx.coroutines.flow.update

suspend fun ImportDataViewModel.toggleWeightUnitCoroutine(value: Boolean) {
    importUiState.update { state ->
        state?.let {
            it.copy(
                enabled = value,
                selectedWeightUnit = if (value) it.selectedWeightUnit else null
            )
        }
    }
}
