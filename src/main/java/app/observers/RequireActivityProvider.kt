package app.observers

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.LoggedDaysStreakFragment

/** Supplies the activity's ViewModel store, creation extras or factory for the fragment's activity-scoped ViewModels. */
internal class RequireActivityProvider(
    private val fragment: LoggedDaysStreakFragment,
    private val variant: Int,
) : Function0<Any> {
    /**
     * Variants 0 and 3 give the store, 1 and 4 the extras, and every other value, including 2,
     * gives the factory.
     */
    override fun invoke(): Any {
        return when (variant) {
            0, 3 -> fragment.requireActivity().viewModelStore
            1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
