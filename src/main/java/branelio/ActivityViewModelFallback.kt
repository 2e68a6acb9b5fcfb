/*
 * Returns, on each call, one part of the host activity's ViewModel setup chosen by caseIndex: 0
 * gives the ViewModel store, 1 gives the default creation extras, and any other value gives the
 * default factory.
 */
package branelio

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.CheckYourEmailVerificationFragment

class ActivityViewModelFallback(private val fragment: CheckYourEmailVerificationFragment, private val caseIndex: Int) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            val v = fragment
            val a = v.requireActivity()
            a.viewModelStore
        }
        1 -> {
            val v = fragment
            val a = v.requireActivity()
            a.defaultViewModelCreationExtras
        }
        else -> {
            val v = fragment
            val a = v.requireActivity()
            a.defaultViewModelProviderFactory
        }
    }
}
