package app.dashboard

// mode 0: view model store, 1: creation extras, otherwise: provider factory, all from the host activity
class ActivityStoreProvider(val fragment: MainDashboardFragment, val mode: Int) : () -> Any

{
    // Every call goes through requireActivity, which throws if the fragment is not attached.
    override fun invoke(): Any = when (mode) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
