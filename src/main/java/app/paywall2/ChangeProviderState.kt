package app.paywall2

import account.AccountViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment

// The view model of ChangeProviderFragment under the name the provider change (DispatchingCallback
// kind 16) reads it by. A member of the same name on the fragment wins over this extension.

/** The account view model the screen already holds (settingsViewModel, activity-scoped). */
val ChangeProviderFragment.viewModel: AccountViewModel
    get() = settingsViewModel.value
