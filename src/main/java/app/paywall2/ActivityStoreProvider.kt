/*
 * Returns the host activity's view-model store, creation extras or provider factory, picked by
 * kind, each time it is invoked.
 */
package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment

class ActivityStoreProvider(
    private val fragment: SubscriptionExpiredAndCancelFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds 0 and 3 give the store, 1 and 4 the extras, and any other kind the factory.
        // requireActivity throws when the fragment is not attached.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
