package dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.observers.DispatchCollector
import app.plainscreens.MessageSheet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** What the paywall sheet and its opener share: whether the paywall is still wanted. */
class PaywallSheetViewModel : ViewModel() {
    /** false closes the sheet (and is consumed); true leaves it open. */
    val paywallEvent = MutableStateFlow<Boolean?>(null)
}

/**
 * The paywall as a sheet (its content is told by no file: it shows what its arguments hold);
 * [isShowing] is true from show until [PaywallSheetViewModel.paywallEvent] closes it
 * (DispatchCollector kind 5).
 */
class PaywallBottomSheet : MessageSheet(0) {

    val sharedViewModel: PaywallSheetViewModel by activityViewModels()

    var isShowing = false

    override fun show(manager: FragmentManager, tag: String?) {
        isShowing = true
        super.show(manager, tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.paywallEvent.collect(DispatchCollector(this@PaywallBottomSheet, 5))
        }
    }
}
