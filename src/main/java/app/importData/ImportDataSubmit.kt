/*
 * Submits an import and reports how it went. When no file is selected and any conflict date falls
 * inside the CSV's real date range, it only shows progress and stops. Otherwise it sets isLoading,
 * then either validates Health Connect weight and body-fat data limited to that range or parses
 * the CSV. It then clears isLoading, and success or a no-internet failure is signalled through the
 * shared state flows.
 */
package app.importData

import app.util.dates.toLocalDateSystem
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.flow.update

/**
 * Envío de la importación: comprueba conflictos de fechas, valida o procesa los datos y actualiza el estado de la UI.
 */
internal suspend fun ImportDataViewModel.importDataSubmit(selectedFile: String?) {
    if (selectedFile == null) {
        for (date in csvState.value?.conflictDates ?: emptyList()) {
            val start = csvState.value?.fetchRealStartDate()
            val end = csvState.value?.fetchRealEndDate()
            // Both bounds are inclusive: with a range from Jan 1 to Jan 10, a conflict on Jan 10
            // still stops the submit.
            if (start != null && end != null && !date.isBefore(start) && !date.isAfter(end)) {
                setProgressVisible(true)
                return
            }
        }
    }

    importUiState.update { it?.copy(isLoading = true) }
    val response = if (importUiState.value?.selectedApp == "healthConnect") {
        val from = csvState.value?.fetchRealStartDate()
        val to = csvState.value?.fetchRealEndDate()
        // Without a range there is nothing to filter by, so isLoading is cleared before returning.
        if (from == null || to == null) {
            importUiState.update { it?.copy(isLoading = false) }
            return
        }
        validator.validate(
            uiState = importUiState.value,
            csv = csvDataFlow.value,
            selectedFile = selectedFile,
            weightData = appList.filter {
                // from..to is a closed range, so records on either end date are included.
                it.weight.fetchRealRegistrationDate(context).toLocalDateSystem() in from..to
            },
            bodyFatData = filteredAppList.filter {
                it.zalreTec.fetchRealRegistrationDate(context)!!.toLocalDateSystem() in from..to
            }
        )
    } else {
        csvParser.parse(importUiState.value, csvDataFlow.value, selectedFile)
    }
    // isLoading is cleared for both outcomes before the response is handled.
    importUiState.update { it?.copy(isLoading = false) }
    when (response) {
        is Response.Success -> {
            errorState.emit(true)
            appCatalog.logImportDataSuccess(importUiState.value?.selectedApp)
        }

        is Response.Error -> {
            // Error responses other than no internet emit nothing here.
            if (response.failure is Failure.NoInternetConnection) dialogVisibleState.emit(true)
        }
    }
}
