/*
 * Forwards each fragment event from the view model to a MappingCollector given this fragment, the
 * fragment manager and 10.
 */
package app.coach

import androidx.fragment.app.FragmentManager
import app.animation2.MappingCollector
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

suspend fun DraletoCoachFragment.observeFragmentEvents(fragmentManager: FragmentManager) {
    coachViewModel.fragmentEventsFlow.collect(
        MappingCollector(
            this,
            fragmentManager,
            10
        )
    )
}
