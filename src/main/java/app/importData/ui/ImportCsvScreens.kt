package app.importdata.ui

import androidx.compose.runtime.Composable
import app.importData.ImportDataViewModel

/** The file import step's composables, under the holder name their compiled callers use. */
object ImportCsvScreens {
    /**
     * The file import step in the form ScreenContentBinder calls it (the view model and its two
     * actions): [ImportScreen]'s steps, whose dates and conflict answers go on through [onDates] and
     * whose loaded file goes on through [onFile].
     */
    @JvmStatic
    @Composable
    fun ImportScreen(viewModel: ImportDataViewModel, onDates: () -> Unit, onFile: () -> Unit) =
        app.importdata.ui.ImportScreen(viewModel = viewModel, onShowConflictDialog = onDates, onStartImport = onDates, onHandleData = onFile)
}
