/*
 * Builds lazy suppliers for view-model lookups scoped to the activity. Each call of invoke
 * resolves the fragment's host activity again, then returns that activity's store, default
 * creation extras or default factory.
 */
package app.exerciselevel

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.CustomExerciseLevelFragment
import kotlin.jvm.functions.Function0

// Supplies the hosting activity's view-model store, creation extras or factory, chosen by mode.
class CustomExerciseLevelStoreProvider(private val fragment: CustomExerciseLevelFragment, private val mode: Int) : Function0<Any> {
    /**
     * Modes come in pairs: 0 and 3 return the store, and 1 and 4 return the extras. Any other
     * value returns the factory. requireActivity throws while the fragment is detached, so call
     * this only after it is attached.
     */
    override fun invoke(): Any = when (mode) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
