/*
 * Loads Health Connect data through the data mapper and turns it into the import state, or clears
 * that state when the fetch returns an error.
 */
package app.importData

import android.net.Uri
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import kotlinx.coroutines.flow.update

suspend fun ImportDataViewModel.healthConnectImportCoroutine() {
    importUiState.update { it?.copy(isLoading = true) }
    val response = dataMapper.fetchHealthConnectData()
    val healthConnectData =
        when (response) {
            is Response.Success -> {
                val result = response.data
                result
            }
            is Response.Error -> null // Without result = we don't have data
        }
    // Data loaded valid => load app list and update UI
    if (healthConnectData != null) {
        // Weight entries go to appList and body-fat entries to filteredAppList.
        appList = healthConnectData.importWeights
        filteredAppList = healthConnectData.importBodyFats

        csvState.update {
            // No source file exists here, so the uri is empty, the file name is blank and the
            // provider is unset; the date range and counts come from the fetched info.
            ImportCSVData(
                uri = Uri.EMPTY,
                originalFileName = "",
                startDate = healthConnectData.importDataInfo.defaultStartDate,
                endDate = healthConnectData.importDataInfo.defaultEndDate,
                totalRows = healthConnectData.importDataInfo.totalDaysWithData,
                withWeight = healthConnectData.importDataInfo.haveWeights,
                withBodyFat = healthConnectData.importDataInfo.haveBodyFat,
                providerName = null,
                conflictDates = healthConnectData.importDataInfo.conflictDates
            )
        }
    }
    // Not valid => reset state
    else {
        appList = emptyList()
        filteredAppList = emptyList()
        csvState.update { null }
    }
    // Loading ends on both paths, and hasNoData is true only when the fetch returned an error.
    importUiState.update {
        it?.copy(
            isLoading = false,
            hasNoData = healthConnectData == null
        )
    }
    // Selection is signalled only on success, after the lists and state above are set.
    if (healthConnectData != null) selectionState.emit(true)
}
