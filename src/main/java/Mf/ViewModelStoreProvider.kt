package Mf

import androidx.fragment.app.Fragment

/**
 * The producers of an activity-scoped view model for a fragment (the onboarding's shared view
 * model): kind 0 gives the activity's ViewModelStore, 1 its default creation extras and any other
 * kind its default factory. requireActivity throws while the fragment is detached.
 */
class ViewModelStoreProvider(
    private val fragment: Fragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
