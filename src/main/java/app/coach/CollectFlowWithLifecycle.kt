/*
 * Collects coachViewModel.eventFlow into a CoachEventCollector built with 3, passing events on
 * only while the fragment is at least STARTED.
 */
package app.coach

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

suspend fun CollectFlowWithLifecycle(fragment: DraletoCoachFragment) {
    val lifecycleFlow = fragment.coachViewModel.eventFlow.flowWithLifecycle(
        fragment.lifecycle,
        Lifecycle.State.STARTED
    )
    val newStringEvent =  CoachEventCollector(fragment, 3)
    lifecycleFlow.collect(newStringEvent)
}
