package app.paywall2

import account.AccountViewModel
import app.dialogs2.SpinnerFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment
import java.util.WeakHashMap

// Members of ChangeProviderFragment (part java's file) that the provider change (DispatchingCallback
// kind 16) reads. A member of the same name on the fragment wins over these extensions.

/** The account view model the screen already holds (settingsViewModel, activity-scoped). */
val ChangeProviderFragment.viewModel: AccountViewModel
    get() = settingsViewModel.value

private val loadingDialogs = WeakHashMap<ChangeProviderFragment, SpinnerFragment>()

/** The loading dialog the provider change shows once per fragment (null until first shown). */
var ChangeProviderFragment.loadingDialog: SpinnerFragment?
    get() = loadingDialogs[this]
    set(value) {
        if (value == null) loadingDialogs.remove(this) else loadingDialogs[this] = value
    }
