/*
 * Hands the bottom sheet's host activity's view model store, default creation extras or default
 * provider factory to callers as a function, with kind deciding which of the three is returned.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

class ActivityViewModelLookup(
    val sheet: LogItemBottomSheet,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0, 3, 6, 9, 10, 15 and 18 return the store, the next list returns the extras,
            // and every other kind, including negatives, falls through to the factory.
            0,3,6,9,10,15,18 -> sheet.requireActivity().viewModelStore
            1,4,7,11,13,16,19 -> sheet.requireActivity().defaultViewModelCreationExtras
            else -> sheet.requireActivity().defaultViewModelProviderFactory
        }
    }
}
