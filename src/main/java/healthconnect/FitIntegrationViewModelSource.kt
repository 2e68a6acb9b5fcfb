/*
 * Supplies the hosting activity's view model store, creation extras or provider factory, picked by
 * variant, which are the pieces needed to build activity-scoped view models. Variants 3, 4 and any
 * other value repeat what 0, 1 and 2 return.
 */
package healthconnect

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment

class FitIntegrationViewModelSource(
    private val fragment: GoogleFitIntegrationFragment,
    private val variant: Int
) : () -> kotlin.Any? {
    override fun invoke(): kotlin.Any? {
        return when (variant) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // every variant must be invoked while it is attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
