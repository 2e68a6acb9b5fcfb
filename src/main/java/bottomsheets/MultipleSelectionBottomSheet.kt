package bottomsheets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.observers.DispatchCollector
import app.plainscreens.MessageSheet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** What the multiple-selection sheet and its opener share: a request to close the sheet. */
class MultipleSelectionViewModel : ViewModel() {
    /** true closes the sheet; any non-null value is consumed (set back to null) by the sheet. */
    val forceCloseMultipleBottomSheet = MutableStateFlow<Boolean?>(null)
}

/**
 * The multiple-selection sheet (its content is told by no file: it shows what its arguments hold);
 * it closes on [MultipleSelectionViewModel.forceCloseMultipleBottomSheet] (DispatchCollector kind 1).
 */
class MultipleSelectionBottomSheet : MessageSheet(0) {

    val sharedViewModel: MultipleSelectionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.forceCloseMultipleBottomSheet.collect(DispatchCollector(this@MultipleSelectionBottomSheet, 1))
        }
    }
}
