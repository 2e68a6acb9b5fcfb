/*
 * Turns screen events into background work on the view model. Each handler reads the current
 * uiData snapshot and, if the field it needs is present, launches a one-shot coroutine object on
 * the view model's scope using the IO dispatcher. When uiData is null, nothing is launched.
 */
package app.importdata.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.importData.CopyUriToCacheCoroutine
import app.importData.ImportDataViewModel
import app.importData.SetUiFlagCoroutine
import app.importData.UpdateEndDateCoroutine
import app.importData.UpdateStartDateCoroutine
import app.util.dates.toLocalDateSystem
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class ImportDataHandler(
    private val uiState: MutableState<ImportDataUiState>,
    private val viewModel: ImportDataViewModel
) {

    fun onDateSelected(date: Date) {
        val uiData = uiState.value.uiData

        // calendarVisibleType decides which bound the date updates. A null uiData or any other
        // value skips the update.
        when (uiData?.calendarVisibleType) {
            "endDate" -> {
                // The conversion to a LocalDate happens before launch, so the coroutine receives a
                // fixed value.
                val endDate = date.toLocalDateSystem()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    UpdateEndDateCoroutine(viewModel, endDate)()
                }
            }

            "startDate" -> {
                val startDate = date.toLocalDateSystem()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    UpdateStartDateCoroutine(viewModel, startDate)()
                }
            }
        }
        // This runs on every call, right after launch returns, without waiting for the date update
        // to finish.
        viewModel.fetchAppData(null)

    }

    fun onBodyMeasuresChecked(checked: Boolean){
        uiState.value.uiData?.let {
            // The flag sent is the negation of the stored canImportBodyMeasures, so each call
            // flips it; the value is taken from state rather than from checked.
            viewModel.viewModelScope.launch(Dispatchers.IO) { SetUiFlagCoroutine(viewModel, it.canImportBodyMeasures.not())() }
        }
    }

    fun onLogFileSelected(uri: Uri) {
        val uiData = uiState.value.uiData
        // The copy starts only when an app is selected, and that app is captured at call time
        // together with the uri.
        uiData?.selectedApp?.let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                CopyUriToCacheCoroutine(uri, viewModel, it)()
            }
        }
    }


}
