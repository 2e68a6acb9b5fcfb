/*
 * Acts as a lazy supplier that returns one of three objects from the fragment's hosting activity,
 * chosen by the kind number: its view model store, its default creation extras, or its default
 * view model provider factory. Each call reads the activity again through requireActivity, so it
 * must only run while the fragment is attached to an activity.
 */
package app.coach

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

// Supplies the hosting activity's view model store, creation extras or factory, selected by kind.
public class ActivityViewModelSource(public val fragment: DraletoCoachFragment, public val kind: Int) : () -> Any {

    public override fun invoke(): Any {
        // Kinds are grouped by remainder when divided by three within 0 to 14: remainder 0 gives
        // the store and remainder 1 gives the extras.
        when (kind) {
            0, 3, 6, 9, 12 -> {
                val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
                return viewModelStore
            }
            1, 4, 7, 10, 13 -> {
                val defaultViewModelCreationExtras: CreationExtras =
                    fragment.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            else -> {
                // Any kind not listed above, such as 2, 5 or a negative number, falls through to
                // the factory.
                val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                    fragment.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
        }
    }

}
