package app.common

import androidx.compose.runtime.MutableState
import app.importData.ImportDataViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState

/**
 * The weights row's switch: Health Connect flips the weight-import setting; other apps open the
 * unit choice ([selectionVisible]) once a weight unit is chosen. Null ui data changes nothing.
 */
class WeightsToggleHandler(
    private val uiState: MutableState<*>,
    private val selectionVisible: MutableState<*>,
    private val viewModel: ImportDataViewModel,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        val uiData = (uiState.value as ImportDataUiState).uiData ?: return
        if (uiData.selectedApp == "healthConnect") viewModel.toggleImportWeightsFromHC(!uiData.canImportWeights)
        else if (uiData.selectedWeightUnit != null) {
            @Suppress("UNCHECKED_CAST")
            (selectionVisible as MutableState<Boolean>).value = true
        }
    }
}
