package app.onboarding.weight

import androidx.fragment.app.Fragment

/**
 * The deferred values the date picker builds from itself on first use, the three parts of an
 * activity-scoped view model lookup; [kind] selects the value. Kind 0: the host activity's view
 * model store; kind 1: its default creation extras; kind 2: its default view model factory.
 * requireActivity() throws while the screen is detached. The picker keeps these lazies but reads
 * none of them (a choice: no caller shows which parts they are).
 */
class DatePickerLazyFunction(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> throw IllegalArgumentException("DatePickerLazyFunction kind $kind")
    }
}
