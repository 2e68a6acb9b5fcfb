/*
 * When invoked, supplies a value from the fragment's host activity: kind 0 gives its
 * ViewModelStore, kind 1 its default CreationExtras, and any other kind its default
 * ViewModelProvider.Factory.
 */
package app.categories

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class RequireActivityProvider(
    private val fragment: FoodScanFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it; requireActivity throws
     * IllegalStateException if the fragment has no activity at call time.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
                viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras: CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                defaultViewModelCreationExtras
            }
            else -> {
                val defaultViewModelProviderFactory: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
                defaultViewModelProviderFactory
            }
        }
}
