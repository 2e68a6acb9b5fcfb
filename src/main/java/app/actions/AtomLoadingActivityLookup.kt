/*
 * Lazily supplies, by kind code, the ViewModel store, default creation extras or default ViewModel
 * factory of an AtomLoadingFragment's host activity; any kind other than 0, 1 or 2 returns the
 * fragment itself.
 */
package app.actions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.AtomLoadingFragment

class AtomLoadingActivityLookup(val fragment: AtomLoadingFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the function is invoked, not when it is built.
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment
        }
    }
}
