/*
 * Hands a QuestionFourProcessedFoodFragment the host activity's ViewModelStore, default
 * CreationExtras or default factory, chosen by kind, so view models can be shared at activity
 * scope.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionFourProcessedFoodFragment

class ActivityViewModelProvider(
    val fragment: QuestionFourProcessedFoodFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // invoke must only run after attachment; each call reads the activity again.
                val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
                viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras: CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                defaultViewModelCreationExtras
            }
            else -> {
                // Any kind other than 0 or 1, negative values included, returns the factory.
                val defaultViewModelProviderFactory: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
                defaultViewModelProviderFactory
            }
        }
    }
}
