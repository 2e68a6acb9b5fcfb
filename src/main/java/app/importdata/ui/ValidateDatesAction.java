/*
 * Actions for the import date step, chosen by classId and run against one ImportDataViewModel and
 * the screen's observed ImportDataUiState. Ids 0 and 1 ask the view model to fetch app data for
 * "startDate" or "endDate", but only while no calendar type is set. Any other id, including id 2,
 * which the two-argument constructor fixes, launches SetUiFlagCoroutine on the IO dispatcher with
 * the body measures flag negated. Each call reads the state when invoked, so it acts on the latest
 * value rather than the one present when the action was built.
 */
package app.importdata.ui;

import androidx.lifecycle.ViewModelKt;

import app.importData.ImportDataViewModel;
import app.importData.SetUiFlagCoroutine;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportUiData;
import kotlinx.coroutines.Dispatchers;

public final class ValidateDatesAction implements kotlin.jvm.functions.Function0 {
    public final ImportDataViewModel viewModel;
    public final androidx.compose.runtime.MutableState uiState;
    // Selects which action this instance runs.
    public final int classId;

    public ValidateDatesAction(int i, androidx.compose.runtime.MutableState state, ImportDataViewModel importDataViewModel) {
        this.classId = i;
        this.viewModel = importDataViewModel;
        this.uiState = state;
    }

    /**
     * A shorthand that always builds the id 2 action.
     */
    public ValidateDatesAction(androidx.compose.runtime.MutableState state, ImportDataViewModel importDataViewModel) {
        this.classId = 2;
        this.uiState = state;
        this.viewModel = importDataViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ImportDataViewModel importDataViewModel = this.viewModel;
        // The state is only read through its State view, and nothing here writes to it.
        androidx.compose.runtime.State state = this.uiState;
        switch (this.classId) {
            case 0:
                float f = ImportDataComposables.contentPadding;
                ImportDataUiState importDataUiState = (ImportDataUiState) state.getValue();
                ImportUiData uiData = importDataUiState.getUiData();
                // A missing uiData counts as an empty calendar type: null or "" triggers the
                // fetch, while any non-empty type skips it.
                String calendarVisibleType = uiData != null ? uiData.getCalendarVisibleType() : null;
                if (calendarVisibleType == null || calendarVisibleType.length() == 0) {
                    importDataViewModel.fetchAppData("startDate");
                }
                return unit;
            case 1:
                float f2 = ImportDataComposables.contentPadding;
                ImportDataUiState importDataUiState2 = (ImportDataUiState) state.getValue();
                ImportUiData uiData2 = importDataUiState2.getUiData();
                String calendarVisibleType2 = uiData2 != null ? uiData2.getCalendarVisibleType() : null;
                if (calendarVisibleType2 == null || calendarVisibleType2.length() == 0) {
                    importDataViewModel.fetchAppData("endDate");
                }
                return unit;
            default:
                float f3 = ImportDataComposables.contentPadding;
                ImportUiData uiData3 = ((ImportDataUiState) state.getValue()).getUiData();
                // With no uiData there is no flag to negate, so nothing is launched.
                if (uiData3 != null) {
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = wl.N_2.a;
                    // The new value is computed once from the state at call time, so true is sent
                    // as false and false is sent as true.
                    wl.D_2.B(ViewModelKt.getViewModelScope(importDataViewModel), Dispatchers.getIO(), new SetUiFlagCoroutine(importDataViewModel, !uiData3.getCanImportBodyMeasures(), null), 2);
                    break;
                }
                break;
        }
        return unit;
    }
}
