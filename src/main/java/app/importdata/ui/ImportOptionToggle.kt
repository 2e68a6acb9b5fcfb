/*
 * Turns a switch's new value into a body-measures update: each call builds an ImportDataHandler
 * over the shared UI state and view model, then passes the flag on.
 */
package app.importdata.ui

import androidx.compose.runtime.MutableState
import app.importData.ImportDataViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState

/** An import option's switch; kind 1 is the body-measures option (ImportDataHandler.onBodyMeasuresChecked). */
class ImportOptionToggle(
    @Suppress("unused") private val kind: Int,
    private val uiState: MutableState<*>,
    private val viewModel: ImportDataViewModel,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        // A null or non-Boolean value counts as checked (true).
        @Suppress("UNCHECKED_CAST")
        ImportDataHandler(uiState as MutableState<ImportDataUiState>, viewModel).onBodyMeasuresChecked(checked as? Boolean ?: true)
    }
}
