package app.importdata.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.importData.ImportDataViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData

/** The file import step's composables, under the holder name their compiled callers use. */
object ImportCsvScreens {
    /** The horizontal padding of the CSV import screen's title, subtitle and content, in dp. */
    @JvmField
    val screenPadding: Float = 20f

    /**
     * The file import step in the form ScreenContentBinder calls it (the view model and its two
     * actions): [ImportScreen]'s steps, whose dates and conflict answers go on through [onDates] and
     * whose loaded file goes on through [onFile].
     */
    @JvmStatic
    @Composable
    fun ImportScreen(viewModel: ImportDataViewModel, onDates: () -> Unit, onFile: () -> Unit) =
        app.importdata.ui.ImportScreen(viewModel = viewModel, onShowConflictDialog = onDates, onStartImport = onDates, onHandleData = onFile)

    /**
     * The CSV import screen's body (ComposeScreenLambda kind 4), in compiled form: the button that opens
     * the file picker ([onImportCsv]) and, once a file is read ([csvData]), its name, its days with data
     * and their range. No file tells what [flag] switches here, so it is not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ImportCsvContent(
        viewModel: ImportDataViewModel, onImportCsv: () -> Unit, csvData: ImportCSVData?, flag: Boolean,
        composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        Column(Modifier.fillMaxWidth().padding(horizontal = screenPadding.dp)) {
            OutlinedButton(onClick = onImportCsv, modifier = Modifier.fillMaxWidth()) { Text("CSV") }
            if (csvData != null) {
                Text(csvData.fileName, Modifier.padding(top = 12.dp))
                Text("${csvData.count}: ${csvData.startDate ?: ""} - ${csvData.endDate ?: ""}")
            }
        }
    }

    /** The CSV upload's error line (ComposeScreenLambda kind 4, while the upload failed), in compiled form. */
    @JvmStatic
    fun UploadErrorContent(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(
            stringResource(R.string.an_error_occurred_try_again),
            Modifier.fillMaxWidth().padding(horizontal = screenPadding.dp, vertical = 12.dp),
            color = Color.Red,
        )
    }
}
