package app.ui.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the hosting activity's view model store, creation extras or factory, depending on kind.
internal class ActivityViewModelAccessor(
    private val kind: Int,
    private val fragment: FilterBottomSheetFragment
) : () -> Any {
    /**
     * Kind 0 gives the store, 1 the creation extras, any other value the factory; requireActivity
     * throws IllegalStateException when detached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
