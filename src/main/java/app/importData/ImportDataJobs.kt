package app.importData

import android.net.Uri
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportUiData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import kotlin.coroutines.Continuation

/*
 * The import view model's jobs as blocks to launch, under the names and with the constructors
 * their callers use: the Java view model and screens pass a continuation slot (always null; the
 * launch gives the block its own), the Compose handlers call a job directly with invoke(). Each
 * job runs one of the view model's suspend steps (the files app/importData/...Coroutine.kt).
 */

/** Opens the calendar of [value] ("startDate", "endDate"); null closes it. */
class SetUiStringCoroutine(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val value: String?,
    private val viewModel: ImportDataViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setUiStringCoroutine(value ?: "")
}

/** Sets whether body measures are to be imported. */
class SetUiFlagCoroutine(
    private val viewModel: ImportDataViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ImportDataViewModel, value: Boolean) : this(viewModel, value, null)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = viewModel.setUiFlagCoroutine(value)
}

/** Sets the first day of the range to import. */
class UpdateStartDateCoroutine(
    private val viewModel: ImportDataViewModel,
    private val value: LocalDate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = viewModel.updateStartDateCoroutine(value)
}

/** Sets the last day of the range to import. */
class UpdateEndDateCoroutine(
    private val viewModel: ImportDataViewModel,
    private val value: LocalDate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = viewModel.updateEndDateCoroutine(value)
}

/** Copies the file the user picked into the cache and has it read as an export of [appName]. */
class CopyUriToCacheCoroutine(
    private val uri: Uri?,
    private val viewModel: ImportDataViewModel,
    private val appName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = viewModel.copyUriToCacheCoroutine(uri, appName)
}

/** Emits [value] on the view model's progress flow (true ends the import screen). */
class EmitFlagCoroutine(
    private val viewModel: ImportDataViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitFlagCoroutine(value)
}

/** Replaces the loaded file data (null drops it, as going back from the file step does). */
class SetImportCsvDataCoroutine(
    private val viewModel: ImportDataViewModel,
    private val data: ImportCSVData?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.csvState.update { data }
}

/** Submits the import; [selectedFile] is the answer for days that already hold data. */
class ImportDataSubmit(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val selectedFile: String?,
    private val viewModel: ImportDataViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.importDataSubmit(selectedFile)
}

/** Shows or hides the alert about days that already hold data (ImportDataViewModel.setProgressVisible). */
class PlanComposeContent(
    private val viewModel: ImportDataViewModel,
    private val visible: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.importUiState.update { it?.copy(showConflictDatesAlert = visible) }
    }
}

/** Hides the no-connection dialog (ImportDataViewModel.dismissDialog). */
class PlanComposeContentWithArgs(
    private val viewModel: ImportDataViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.dialogVisibleState.emit(false)
}

/** Reads what Health Connect holds and shows it as the data to import. */
class HealthConnectImportCoroutine(
    private val viewModel: ImportDataViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.healthConnectImportCoroutine()
}

/**
 * Starts the import from the options step: with [weightsDisabled] the weights (and their unit)
 * are left out; days that already hold data first ask the user (ImportDataSubmit with no answer).
 */
class ImportDataCoroutine(
    private val viewModel: ImportDataViewModel,
    private val weightsDisabled: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (weightsDisabled) viewModel.toggleWeightUnitCoroutine(false)
        viewModel.importDataSubmit(null)
    }
}

// Immediate updates of the import state, for the view model's own methods (ImportDataViewModel).

/** Hides the error shown when Health Connect holds no weight or body fat. */
fun hideDataEmptyError(viewModel: ImportDataViewModel) {
    viewModel.importUiState.update { it?.copy(hasNoData = false) }
}

/** Turns the import of Health Connect weights on or off. */
fun toggleImportWeightsFromHC(viewModel: ImportDataViewModel, value: Boolean) {
    viewModel.importUiState.update { it?.copy(enabled = value) }
}

/**
 * Takes the day picked in the open calendar as the start ([type] "startDate") or the end
 * ("endDate") of the range to import, and closes the calendar.
 */
fun selectCalendarDate(viewModel: ImportDataViewModel, type: String?, date: java.util.Date) {
    val day = java.time.Instant.ofEpochMilli(date.time).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
    when (type) {
        "startDate" -> viewModel.csvState.update { it?.copy(selectedStartDate = day) }
        "endDate" -> viewModel.csvState.update { it?.copy(selectedEndDate = day) }
    }
    viewModel.importUiState.update { it?.copy(uiString = "") }
}

/**
 * The screen state: the chosen app's data and the loaded file's data together, shared in [scope]
 * while the screen collects it and starting with neither.
 */
fun combineUiState(uiData: Flow<*>, csvData: Flow<*>, scope: CoroutineScope): StateFlow<ImportDataUiState> =
    combine(uiData, csvData) { ui, csv -> ImportDataUiState(ui as ImportUiData?, csv as ImportCSVData?) }
        .stateIn(scope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), ImportDataUiState(null, null))

/**
 * The unit sheet's choice ([unit]: "kilograms", "pounds" or "stones") is stored on the import's state,
 * which turns the weights on, then the import goes on as [ImportDataViewModel.onWeightUnitConfirmed] does.
 */
fun ImportDataViewModel.onWeightUnitConfirmed(unit: String) {
    viewModelScope.launch(Dispatchers.IO) {
        setUiStringFlagCoroutine(unit)
        importDataSubmit(null)
    }
}
