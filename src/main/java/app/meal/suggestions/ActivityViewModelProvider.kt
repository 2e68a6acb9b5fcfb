/*
 * Hands the hosting activity's view model store, default creation extras or default provider
 * factory to callers as a no-argument function, with kind choosing which one.
 */
package app.meal.suggestions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelProvider(
    private val owner: RechangeFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds repeat in threes: 0, 3 and 6 return the store, 1, 4 and 7 the creation extras, and
        // 2, 5 or any other value the factory. requireActivity throws if the fragment is not
        // attached, so invoke only while it is.
        when (kind) {
            0 -> return owner.requireActivity().viewModelStore
            1 -> return owner.requireActivity().defaultViewModelCreationExtras
            2 -> return owner.requireActivity().defaultViewModelProviderFactory
            3 -> return owner.requireActivity().viewModelStore
            4 -> return owner.requireActivity().defaultViewModelCreationExtras
            5 -> return owner.requireActivity().defaultViewModelProviderFactory
            6 -> return owner.requireActivity().viewModelStore
            7 -> return owner.requireActivity().defaultViewModelCreationExtras
            else -> return owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
