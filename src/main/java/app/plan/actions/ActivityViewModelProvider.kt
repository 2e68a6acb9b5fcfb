/*
 * Supplies one piece of the host activity's view-model setup as a zero-argument function, with the
 * piece chosen by the type code.
 */
package app.plan.actions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.RecomendationsTypesFragment

class ActivityViewModelProvider(
    private val fragment: RecomendationsTypesFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        // Codes 0, 1 and 2 return the activity's store, creation extras and factory. Any other
        // code returns the fragment itself. requireActivity throws if the fragment has no
        // activity.
        when (type) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment
        }
    }
}
