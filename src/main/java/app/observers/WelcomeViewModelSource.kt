/*
 * Returns the welcome fragment's host-activity ViewModelStore, default creation extras or default
 * factory by caseIndex. Indices 3 to 5 repeat 0 to 2, and any index not listed also yields the
 * factory.
 */
package app.observers

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment

class WelcomeViewModelSource(
    private val fragment: WelcomeFragment,
    private val caseIndex: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
