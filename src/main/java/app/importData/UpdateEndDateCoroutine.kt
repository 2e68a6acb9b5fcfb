/*
 * Sets the chosen end date on the loaded data, if there is any.
 */
package app.importData

import java.time.LocalDate
import kotlinx.coroutines.flow.update

suspend fun ImportDataViewModel.updateEndDateCoroutine(value: LocalDate) {
    csvState.update { it?.copy(selectedEndDate = value) }
}
