package app.coach

import androidx.fragment.app.FragmentManager
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

/**
 * Runs every pending coach action through CoachActionCollector for as long as the collect call
 * keeps running.
 */
suspend fun CollectActionsSuspend(
    fragment: DraletoCoachFragment,
    fragmentManager: FragmentManager,
    context: android.content.Context
) {
    val actionFlow = fragment.coachViewModel.actionsChannel
    val newStringAction =  CoachActionCollector(fragment, fragmentManager, context)
    // Each confirmed action reaches emit once (the channel hands it on once).
    actionFlow.collect(newStringAction)
}
