package app.importdata.ui

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.importData.ImportDataViewModel

/*
 * The import screens in the compiled form ScreenEventHandlers calls them (their view model, null
 * there for the default hiltViewModel(), their callbacks, then the composer and the changed flags).
 */

/** [ImportDataScreen] (the dates and weight unit step) with [onBack]. */
fun ImportDataScreen(viewModel: ImportDataViewModel?, onBack: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        if (viewModel == null) ImportDataScreen(onBack = onBack) else ImportDataScreen(viewModel, onBack)
    }

/**
 * [ImportScreen] (an app's export steps) where going on ends the import: the button, for a file
 * app or for Health Connect, calls [onDataImported]; the empty-data dialog's confirm goes back
 * through [onBack].
 */
fun ImportScreen(
    importCSVViewModel: ImportDataViewModel?,
    onBack: () -> Unit,
    onDataImported: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    if (importCSVViewModel == null) {
        ImportScreen(onShowConflictDialog = onBack, onStartImport = onDataImported, onHandleData = onDataImported)
    } else {
        ImportScreen(importCSVViewModel, onBack, onDataImported, onDataImported)
    }
}
