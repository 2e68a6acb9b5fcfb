/*
 * Supplies one of the host activity's ViewModel store, default creation extras or default
 * ViewModel provider factory for a TeamsSettingsFragment, chosen by kind on each invoke.
 */
package watchers

import kotlin.jvm.internal.Lambda
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsSeetings.TeamsSettingsFragment

class ActivityViewModelSource(@JvmField val fragment: TeamsSettingsFragment, @JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Kinds 0 and 3 give the store, 1 and 4 the extras, and 2 or any other value the factory;
        // requireActivity throws if the fragment is not attached.
        return when (kind) {

            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }


}
