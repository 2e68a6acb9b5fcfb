/*
 * Supplies the pieces a view model lookup needs, all taken from the host activity rather than the
 * fragment, so view models built from them are scoped to the activity.
 */
package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment

class CustomPaywallViewModelProvider(
    private val fragment: CustomPaywallFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 and 3 give the store, 1 and 4 the creation extras, and every other kind,
        // negative ones too, the factory.
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            3 -> {
                return fragment.requireActivity().viewModelStore
            }
            4 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
