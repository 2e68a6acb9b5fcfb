/*
 * Zero-argument actions over one ImportDataViewModel, with classId choosing the call. Ids 0 and 1
 * dismiss the dialog, 2 and 4 hide progress, and 3 fetches app data with no key. Ids 5 and 6 hide
 * progress and then import in "replace" or "keep" mode, 7 imports with no mode, and 8 and 9 launch
 * coroutines on the IO dispatcher. Any other id launches SetImportCsvDataCoroutine with null
 * arguments unless the view model is null. Every path returns Unit.
 */
package app.importdata.ui;

import androidx.lifecycle.ViewModelKt;

import app.importData.EmitFlagCoroutine;
import app.importData.ImportDataViewModel;
import app.importData.SetDialogStateJob;
import app.importData.SetImportCsvDataCoroutine;
import app.imports.ImportMode;
import kotlinx.coroutines.Dispatchers;

public final class ViewModelActions implements kotlin.jvm.functions.Function0 {
    public final ImportDataViewModel viewModel;
    // Selects which view model action this instance runs.
    public final int classId;

    public ViewModelActions(ImportDataViewModel importDataViewModel, int i) {
        this.classId = i;
        this.viewModel = importDataViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ImportDataViewModel importDataViewModel = this.viewModel;
        switch (this.classId) {
            case 0:
                importDataViewModel.dismissDialog();
                return unit;
            case 1:
                importDataViewModel.dismissDialog();
                return unit;
            case 2:
                importDataViewModel.setProgressVisible(false);
                return unit;
            case 3:
                importDataViewModel.fetchAppData(null);
                return unit;
            case 4:
                importDataViewModel.setProgressVisible(false);
                return unit;
            case 5:
                // Progress is hidden first and the import is started second; reversing the order
                // would start importApp while progress is still visible.
                importDataViewModel.setProgressVisible(false);
                ImportMode[] modes = ImportMode.$VALUES;
                importDataViewModel.importApp("replace");
                return unit;
            case 6:
                importDataViewModel.setProgressVisible(false);
                ImportMode[] modes2 = ImportMode.$VALUES;
                importDataViewModel.importApp("keep");
                return unit;
            case 7:
                importDataViewModel.importApp(null);
                return unit;
            case 8:
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = wl.N_2.a;
                // Passes true to SetDialogStateJob; id 9 differs only in launching
                // EmitFlagCoroutine instead.
                wl.D_2.B(ViewModelKt.getViewModelScope(importDataViewModel), Dispatchers.getIO(), new SetDialogStateJob(importDataViewModel, true, null), 2);
                return unit;
            case 9:
                importDataViewModel.getClass();
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher2 = wl.N_2.a;
                wl.D_2.B(ViewModelKt.getViewModelScope(importDataViewModel), Dispatchers.getIO(), new EmitFlagCoroutine(importDataViewModel, true, null), 2);
                return unit;
        }
        // Reached only for ids outside 0 to 9, because every case above returns.
        if (importDataViewModel == null) {
            return unit;
        }
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher3 = wl.N_2.a;
        // Both data arguments to the coroutine are null on this path.
        wl.D_2.B(ViewModelKt.getViewModelScope(importDataViewModel), Dispatchers.getIO(), new SetImportCsvDataCoroutine(importDataViewModel, null, null), 2);
        return unit;
    }
}
