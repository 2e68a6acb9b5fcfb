/*
 * Sets the chosen start date on the loaded data, if there is any.
 */
package app.importData

import java.time.LocalDate
import kotlinx.coroutines.flow.update

suspend fun ImportDataViewModel.updateStartDateCoroutine(value: LocalDate) {
    csvState.update { it?.copy(selectedStartDate = value) }
}
