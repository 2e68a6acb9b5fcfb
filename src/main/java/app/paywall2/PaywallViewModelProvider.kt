/*
 * Returns the host activity's view model store for kind 0, its default creation extras for kind 1
 * and its default factory for any other kind, so view models resolve at activity scope.
 */
package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallLosingBenefitsFragment

class PaywallViewModelProvider(
    private val fragment: PaywallLosingBenefitsFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
