/*
 * Returns, on each call, one of three objects from the host activity of a SetUpFastFragment,
 * chosen by the kind fixed at construction: 0 gives its ViewModelStore, 1 its default
 * CreationExtras, and any other value its default ViewModelProvider.Factory.
 */
package app.fasting

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SetUpFastFragment

class ActivityViewModelSource(
    private val fragment: SetUpFastFragment,
    private val kind: Int
) : () -> Any {

    /**
     * Each branch calls requireActivity, which throws if the fragment has no activity at that
     * moment.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
                return viewModelStore
            }
            1 -> {
               val creationExtras: CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
               return creationExtras

            }
            else -> {
                val factory: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
                return factory
            }
        }
    }

}
