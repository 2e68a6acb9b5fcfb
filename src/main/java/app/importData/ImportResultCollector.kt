/*
 * Turns Boolean values from a flow into screen actions, acting only on true. The mode is fixed
 * when the object is built. Mode 0 hides the dialog and pops the back stack. Mode 1 hides the
 * dialog and shows a saved-successfully message. Any other mode resets errorState, sets result 21
 * on the activity and finishes it.
 */
package app.importData

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.actions2.appMsg
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Observador centralizado que reacciona según el evento emitido (progreso, selección, resultado).
 */
class ImportResultEmitter(
    private val fragment: ImportDataFlowFragment,
    private val mode: Int
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        when (mode) {
            0 -> {
                if (value == true) {
                    val viewModel = fragment.viewModel.value
                    // The reset is launched without waiting for it, so it may finish after the
                    // navigation call below.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.dialogVisibleState.emit(false)
                    }
                    fragment.findNavController().popBackStack()
                }
            }

            1 -> {
                if (value == true) {
                    val viewModel = fragment.viewModel.value
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.dialogVisibleState.emit(false)
                    }
                    fragment.appMsg(fragment.requireContext().getString(R.string.your_data_has_been_save_successfully))
                }
            }

            else -> {
                if (value == true) {
                    val viewModel = fragment.viewModel.value
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.errorState.emit(false)
                    }
                    // When the fragment has no activity, both calls do nothing.
                    fragment.activity?.setResult(21)
                    fragment.activity?.finish()
                }
            }
        }
    }
}
