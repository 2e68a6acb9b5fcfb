/*
 * Returns, on each call, one object from the activity hosting the WaitingRoomTeams fragment: its
 * ViewModelStore, its default CreationExtras or its default ViewModelProvider.Factory. The choice
 * repeats in a cycle of three over mode, and the result is typed Any, so the caller must cast it
 * to the type it expects.
 */
package ui.teams.listeners

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams

/**
 * Supplies the hosting activity's view model store, creation extras or factory,
 * depending on [mode].
 */
class ActivityViewModelProvider(private val teams: WaitingRoomTeams, private val mode: Int) : () -> Any {
    /**
     * Each call reads the activity again through requireActivity, which throws
     * IllegalStateException when the fragment is not attached to an activity.
     */
    override fun invoke(): Any {
        when (mode) {
            // Modes 0, 3 and 6 give the store, 1, 4 and 7 the creation extras, and 2, 5 and every
            // other value the factory; for example, mode 4 returns the CreationExtras.
            0 -> {
                val viewModelStore: ViewModelStore = teams.requireActivity().viewModelStore
                return viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras: CreationExtras = teams.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            2 -> {
                val defaultViewModelProviderFactory: ViewModelProvider.Factory = teams.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
            3 -> {
                val viewModelStore: ViewModelStore = teams.requireActivity().viewModelStore
                return viewModelStore
            }
            4 -> {
                val defaultViewModelCreationExtras: CreationExtras = teams.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            5 -> {
                val defaultViewModelProviderFactory: ViewModelProvider.Factory = teams.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
            6 -> {
                val viewModelStore: ViewModelStore = teams.requireActivity().viewModelStore
                return viewModelStore
            }
            7 -> {
                val defaultViewModelCreationExtras: CreationExtras = teams.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            else -> {
                val defaultViewModelProviderFactory: ViewModelProvider.Factory = teams.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
        }
    }
}
