package app.dialogs2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of ComposeFragment's sheet that its back and slide handlers read: whether leaving the
 * sheet asks for confirmation first. False until the sheet's content sets it (its content writes
 * nothing yet).
 */
class ComposeSheetStateViewModel : ViewModel() {
    val shouldConfirmExit = MutableLiveData(false)
}
