package app.importdata.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.importData.ImportDataViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState

/**
 * The import screen's callbacks (ImportDataHandler does the work): kind 0 a picked CSV file, kind 1
 * the import of the chosen app's data, kind 2 (the two-argument form) the body-measures row.
 */
class ImportDataCallback(
    private val kind: Int,
    private val uiState: MutableState<*>,
    private val viewModel: ImportDataViewModel,
) : (Any?) -> Unit {

    constructor(uiState: MutableState<*>, viewModel: ImportDataViewModel) : this(2, uiState, viewModel)

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val handler = ImportDataHandler(uiState as MutableState<ImportDataUiState>, viewModel)
        when (kind) {
            0 -> handler.onLogFileSelected(value as Uri)
            1 -> uiState.value.uiData?.selectedApp?.let { viewModel.importApp(it) }
            else -> handler.onBodyMeasuresChecked(value as? Boolean ?: true)
        }
    }
}
