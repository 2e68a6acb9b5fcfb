package app.database

import androidx.lifecycle.ViewModel
import app.ui.compose4.DialogState
import app.ui.compose4.HiddenDialogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds whether the activity's dialog is shown (jb.PlanScreenWrapper and ActivityContent
 * collect [dialogState]); it starts hidden.
 */
class DialogViewModel : ViewModel() {

    private val _dialogState = MutableStateFlow<DialogState>(HiddenDialogState)

    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    /** Hides the dialog (its dismiss request, or the answer of the screen it launched). */
    fun hideDialog() {
        _dialogState.value = HiddenDialogState
    }
}
