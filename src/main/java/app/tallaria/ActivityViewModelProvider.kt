/*
 * Supplies the hosting activity's ViewModel store, default creation extras or default provider
 * factory through one zero-argument function, so a fragment can look up activity-scoped ViewModels
 * lazily.
 */
package app.tallaria

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

class ActivityViewModelProvider(val fragment: TallariaResultsFragment, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Types 0 to 10 cycle store, extras, factory by remainder of three (type 7 gives extras),
        // and any other value, negatives included, gives the factory. requireActivity throws if
        // the fragment is detached.
        return when (type) {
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
            10 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
