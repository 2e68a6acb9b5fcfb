/*
 * Returns the hosting activity's ViewModelStore (kinds 0 and 3), default CreationExtras (1 and 4)
 * or default factory (2 and the rest), so view models resolve at activity scope; requireActivity
 * throws if the fragment is detached.
 */
package app.ui.callbacks5

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSwitchOneYearCancellingFragment

class ActivityOwnerProvider(
    val fragment: PayWallSwitchOneYearCancellingFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
