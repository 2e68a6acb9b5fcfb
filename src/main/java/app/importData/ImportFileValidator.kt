/*
 * Validates a chosen CSV file and fills csvState from it. The file name is first mapped to an app
 * name, and the file is read for that app. A successful read with non-empty dates and fields
 * yields an object id and a summary of dates, fields and conflict dates. Any other result clears
 * csvState, flags an error and logs an analytics error event for the app. isValidating is reset to
 * false on every path.
 */
package app.importData

import android.os.Bundle
import android.util.Log
import app.compat.TypefaceMealHelper
import app.util.dates.toLocalDate
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.flow.update
import java.io.File

/**
 * Validación y procesamiento del archivo CSV, incluyendo análisis de columnas y fechas.
 * Usado para validar el archivo CSV seleccionado, parsear su contenido y actualizar la UI.
 */
internal suspend fun ImportDataViewModel.importFileValidator(fileName: String, file: File) {
    importUiState.update { it?.copy(isValidating = true) }
    // An unrecognised file name is reported as an error and ends validation here.
    val appSelected = TypefaceMealHelper.normalizeAppName(fileName) ?: run {
        importUiState.update { it?.copy(isError = true, isValidating = false) }
        return
    }
    val result = fileReader.read(file, appSelected)
    val csvResult = when (result) {
        is Response.Success -> result.data
        is Response.Error -> null
    }
    // An Error response becomes null here, so it takes the same error branch as an empty date or
    // field list.
    if (csvResult != null && csvResult.second.dates.isNotEmpty() && csvResult.second.fields.isNotEmpty()) {
        // The first and last entries of dates become the start and end dates, so the range follows
        // the order in which the reader returns them. If csvState is null, copy is skipped and it
        // stays null.
        csvState.update { state ->
            state?.copy(
                startDate = csvResult.second.dates.firstOrNull()?.toLocalDate(),
                endDate = csvResult.second.dates.lastOrNull()?.toLocalDate(),
                count = csvResult.second.dates.size,
                hasWeight = "weight" in csvResult.second.fields,
                hasBodyFat = "bodyFat" in csvResult.second.fields,
                objectId = csvResult.first,
                conflictDates = csvResult.second.conflictDates.map { it.toLocalDate() }
            )
        }
        importUiState.update { it?.copy(isError = false, isValidating = false) }
    } else {
        csvState.update { null }
        importUiState.update { it?.copy(isError = true, isValidating = false) }
        // The event name comes from the selectedApp already in the UI state, not from the app name
        // derived from this file.
        val appName = importUiState.value?.selectedApp
        val bundle = Bundle()
        var event: String?
        try {
            when (appName) {
                "cronometer" -> event = "Cronometer"
                "myFitnessPal" -> event = "MyFitnessPal"
                "loseIt" -> event = "LoseIt"
                "macrofactor" -> event = "MacroFactor"
                "healthConnect" -> event = "Health Connect"
                else -> event = null
            }
            // An app not listed above leaves event null, so nothing is logged.
            event?.let {
                bundle.putString("appName", it)
                Log.d("LogEvent", "========= importDataError $bundle =========")
                appCatalog.getFirebaseAnalytics().logEvent("importDataError", bundle)
            }
        } catch (e: Exception) {
            // Failures while logging are only printed, so validation still ends normally.
            e.printStackTrace()
        }
    }
}
