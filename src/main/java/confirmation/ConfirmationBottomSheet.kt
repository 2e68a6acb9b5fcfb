package confirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.observers.DispatchCollector
import app.plainscreens.MessageSheet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** What the confirmation sheet and the screen that opened it share: a request to close it. */
class ConfirmationViewModel : ViewModel() {
    /** true closes the sheet; any non-null value is consumed (set back to null) by the sheet. */
    val closeEvent = MutableStateFlow<Boolean?>(null)
}

/**
 * A confirmation sheet (its content is told by no file: it shows what its arguments hold). It
 * closes when [ConfirmationViewModel.closeEvent] asks it to (DispatchCollector kind 24).
 */
class ConfirmationBottomSheet : MessageSheet(0) {

    val sharedViewModel: ConfirmationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.closeEvent.collect(DispatchCollector(this@ConfirmationBottomSheet, 24))
        }
    }
}
