/*
 * Returns one of three view-model components of the fragment's hosting activity: its ViewModel
 * store, its default creation extras or its default factory, chosen by the index fixed at
 * construction. The activity is looked up again on every call through requireActivity, which
 * throws IllegalStateException while the fragment is not attached. The result is typed Any, so the
 * caller must cast it to the component it expects.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment

/**
 * Supplies the activity's ViewModel store, creation extras or factory, selected by index.
 */
class ActivityViewModelSupplier(
    private val fragment: ProgressFragment,
    private val index: Int,
) : () -> Any {
    /**
     * Store for 0, 3, 6, 9, 10, 15 and 18; extras for 1, 4, 7, 11, 13, 16 and 19; factory for 2,
     * 5, 8, 12, 14 and 17. Every other index, negative ones included, falls to else and gets the
     * factory.
     */
    override operator fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        8 -> fragment.requireActivity().defaultViewModelProviderFactory
        9 -> fragment.requireActivity().viewModelStore
        10 -> fragment.requireActivity().viewModelStore
        11 -> fragment.requireActivity().defaultViewModelCreationExtras
        12 -> fragment.requireActivity().defaultViewModelProviderFactory
        13 -> fragment.requireActivity().defaultViewModelCreationExtras
        14 -> fragment.requireActivity().defaultViewModelProviderFactory
        15 -> fragment.requireActivity().viewModelStore
        16 -> fragment.requireActivity().defaultViewModelCreationExtras
        17 -> fragment.requireActivity().defaultViewModelProviderFactory
        18 -> fragment.requireActivity().viewModelStore
        19 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
