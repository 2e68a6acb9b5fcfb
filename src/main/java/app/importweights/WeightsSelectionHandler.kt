package app.importweights

import androidx.compose.runtime.MutableState
import app.importData.ImportDataViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState

/**
 * The weights row's unit choice (ImportOptionRow's select callback): a picked unit closes the unit
 * dialog ([selectionVisible] false) and is confirmed with the view model.
 */
class WeightsSelectionHandler(
    private val uiState: MutableState<*>,
    private val selectionVisible: MutableState<*>,
    private val viewModel: ImportDataViewModel,
) : (Any?) -> Unit {
    override fun invoke(unit: Any?) {
        @Suppress("UNCHECKED_CAST")
        (selectionVisible as MutableState<Boolean>).value = false
        if ((uiState.value as ImportDataUiState).uiData != null) viewModel.onWeightUnitConfirmed()
    }
}
