package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment

/**
 * Supplies the host activity's ViewModel store (kinds 0, 3, 6), its default
 * creation extras (kinds 1, 4, 7) or its default ViewModel factory (any other kind).
 */
class ActivityViewModelAccessor(
    private val fragment: CountCaloriesTutorialFragment,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Each call reads requireActivity() afresh, so it throws IllegalStateException once the
     * fragment is detached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0, 3, 6 -> fragment.requireActivity().viewModelStore
            1, 4, 7 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
