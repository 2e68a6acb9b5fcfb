/*
 * On each invoke, returns the RateDayFragment's host activity ViewModel store for kind 0, its
 * default creation extras for kind 1, and its default ViewModel factory for every other kind,
 * including negatives.
 */
package app.actions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.RateDayFragment

class RateDayActivityLookup(val fragment: RateDayFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
