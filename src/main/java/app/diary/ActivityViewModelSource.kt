/*
 * Returns, per call, the host activity's view model store, creation extras or default factory.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment

class ActivityViewModelSource(
    private val fragment: MealPlanBuilderSelectedRangeDaysFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * Any kind other than 0 or 1 gives the factory; requireActivity throws while the fragment is
     * detached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
