package app.importData;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.importdata.CheckInImporter;
import app.importdata.HealthConnectImportRepository;
import app.importdata.ImportFileUploader;
import app.importdata.ImportUploader;
import app.sync.CombinedFlow;
import app.sync.DraletoEventLogger;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel;
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportBodyFatHealthConnect;
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportWeightHealhtConnect;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportUiData;

import kotlinx.coroutines.CoroutineDispatcher;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.EmptyList;
import errors.ErrorHandler;

import java.util.List;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the import screen state. Each mutable flow is written only here or by the jobs it
 * launches, and screens read the read-only views.
 */
public final class ImportDataViewModel extends BaseViewModel {
    public final ErrorHandler errorHandler;
    public final ImportFileUploader importFileUploader;
    public final ImportUploader importUploader;
    public final HealthConnectImportRepository healthConnectImportRepository;
    public final CheckInImporter checkInImporter;
    public final DraletoEventLogger draletoEventLogger;
    public final Context context;
    public final MutableStateFlow loadingState;
    public final ReadonlyStateFlow loadingFlow;
    public final MutableStateFlow dialogVisibleState;
    public final ReadonlyStateFlow dialogVisibleFlow;
    public final MutableStateFlow<ImportUiData> importUiState;
    public final MutableStateFlow<ImportCSVData> csvState;
    public final ReadonlyStateFlow csvFlow;
    public final MutableStateFlow errorState;
    public final ReadonlyStateFlow errorFlow;
    public final MutableStateFlow progressState;
    public final ReadonlyStateFlow progressFlow;
    public List<ImportWeightHealhtConnect> appList;
    public List<ImportBodyFatHealthConnect> filteredAppList;
    public final MutableStateFlow selectionState;
    public final ReadonlyStateFlow selectionFlow;
    public final StateFlow<ImportDataUiState> uiState;

    public ImportDataViewModel(ErrorHandler errorHandler, ImportFileUploader importFileUploader, ImportUploader importUploader, HealthConnectImportRepository healthConnectImportRepository, CheckInImporter checkInImporter, DraletoEventLogger draletoEventLogger, Context context) {
        this.errorHandler = errorHandler;
        this.importFileUploader = importFileUploader;
        this.importUploader = importUploader;
        this.healthConnectImportRepository = healthConnectImportRepository;
        this.checkInImporter = checkInImporter;
        this.draletoEventLogger = draletoEventLogger;
        this.context = context;
        // Loading and dialog visibility start false. The flows created after them start null until
        // a job writes them.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = stateFlow;
        this.loadingFlow = new ReadonlyStateFlow(stateFlow);
        MutableStateFlow stateFlow2 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.dialogVisibleState = stateFlow2;
        this.dialogVisibleFlow = new ReadonlyStateFlow(stateFlow2);
        MutableStateFlow stateFlow3 = StateFlowKt.MutableStateFlow(null);
        this.importUiState = stateFlow3;
        // The read-only view of importUiState is kept only as a local, because it feeds uiState
        // below.
        ReadonlyStateFlow readonlyStateFlow = new ReadonlyStateFlow(stateFlow3);
        MutableStateFlow stateFlow4 = StateFlowKt.MutableStateFlow(null);
        this.csvState = stateFlow4;
        this.csvFlow = new ReadonlyStateFlow(stateFlow4);
        MutableStateFlow stateFlow5 = StateFlowKt.MutableStateFlow(null);
        this.errorState = stateFlow5;
        this.errorFlow = new ReadonlyStateFlow(stateFlow5);
        MutableStateFlow stateFlow6 = StateFlowKt.MutableStateFlow(null);
        this.progressState = stateFlow6;
        this.progressFlow = new ReadonlyStateFlow(stateFlow6);
        // Both lists start as the shared empty list, never null.
        this.appList = EmptyList.INSTANCE;
        this.filteredAppList = EmptyList.INSTANCE;
        MutableStateFlow stateFlow7 = StateFlowKt.MutableStateFlow(null);
        this.selectionState = stateFlow7;
        this.selectionFlow = new ReadonlyStateFlow(stateFlow7);
        // uiState combines only importUiState and csvFlow. Loading, dialog, error, progress and
        // selection are observed separately. It is scoped to viewModelScope and starts from a
        // default ImportDataUiState.
        this.uiState = ImportDataJobsKt.combineUiState(readonlyStateFlow, this.csvFlow, ViewModelKt.getViewModelScope(this));
    }

    /**
     * Each public action launches its own coroutine on the IO dispatcher in viewModelScope. Calls
     * are not ordered against each other, and pending work is cancelled with the view model.
     */
    public final void fetchAppData(String str) {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // This local is never passed on; every launch below uses Dispatchers.getIO().
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineLauncher.launch(viewModelScope, Dispatchers.getIO(), new SetUiStringCoroutine(null, str, this), 2);
    }

    /**
     * A null name is allowed; SelectAppJob stores it as an empty selection with no logo.
     */
    public final void selectApp(String str) {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineLauncher.launch(viewModelScope, Dispatchers.getIO(), new SelectAppJob(null, str, this), 2);
    }

    public final void setProgressVisible(boolean z) {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineLauncher.launch(viewModelScope, Dispatchers.getIO(), new PlanComposeContent(this, z, null), 2);
    }

    public final void dismissDialog() {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineLauncher.launch(viewModelScope, Dispatchers.getIO(), new PlanComposeContentWithArgs(this, null), 2);
    }

    /**
     * Fire-and-forget; no result is returned to the caller.
     */
    public final void importApp(String str) {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineLauncher.launch(viewModelScope, Dispatchers.getIO(), new ImportDataSubmit(null, str, this), 2);
    }

    // The import jobs (app/importData/*.kt) reach the view model's collaborators under the names
    // below.

    /** Reads the Health Connect weights and body fats to import. */
    public final HealthConnectImportRepository getDataMapper() {
        return this.healthConnectImportRepository;
    }

    /** Stores Health Connect records as check-ins. */
    public final CheckInImporter getValidator() {
        return this.checkInImporter;
    }

    /** Sends an uploaded CSV file's import request. */
    public final ImportUploader getCsvParser() {
        return this.importUploader;
    }

    /** Uploads a CSV file and reads what the import service found in it. */
    public final ImportFileUploader getFileReader() {
        return this.importFileUploader;
    }

    /** The import events' analytics. */
    public final DraletoEventLogger getAppCatalog() {
        return this.draletoEventLogger;
    }

    /** The data of the chosen file or of Health Connect, null when none is loaded. */
    @SuppressWarnings("unchecked")
    public final StateFlow<ImportCSVData> getCsvDataFlow() {
        return (StateFlow) this.csvFlow;
    }

    /** The Health Connect import's source, whose context the file jobs use. */
    public final HealthConnectImportRepository getRepository() {
        return this.healthConnectImportRepository;
    }

    /** Closes the open calendar. */
    public final void hideCalendar() {
        fetchAppData(null);
    }

    /** The day picked in the calendar of {@code type} ("startDate" or "endDate"). */
    public final void onDateSelected(String type, java.util.Date date) {
        ImportDataJobsKt.selectCalendarDate(this, type, date);
    }

    /** The weight unit was chosen: the import goes on (days that hold data ask first). */
    public final void onWeightUnitConfirmed() {
        importApp(null);
    }

    /** Days that already hold data keep it; only the other days are imported. */
    public final void confirmConflictDates() {
        setProgressVisible(false);
        importApp("keep");
    }

    /** The imported data replaces what those days hold. */
    public final void confirmConflictDatesWithAlternative() {
        setProgressVisible(false);
        importApp("replace");
    }

    /** The import is not started. */
    public final void cancelConflictDates() {
        setProgressVisible(false);
    }

    public final void hideDataEmptyError() {
        ImportDataJobsKt.hideDataEmptyError(this);
    }

    /** Turns the import of Health Connect weights on or off. */
    public final void toggleImportWeightsFromHC(boolean value) {
        ImportDataJobsKt.toggleImportWeightsFromHC(this, value);
    }

    /** The intro's connect button: Health Connect becomes the source to import from. */
    public final void onConnectClicked() {
        selectApp("healthConnect");
    }
}
