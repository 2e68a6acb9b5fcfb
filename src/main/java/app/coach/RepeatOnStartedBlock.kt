/*
 * Runs CollectFlowWithLifecycle each time the fragment reaches STARTED and cancels it when the
 * fragment drops below STARTED.
 */
package app.coach

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

suspend fun RepeatOnStartedBlock(fragment: DraletoCoachFragment) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.STARTED
    ) { CollectFlowWithLifecycle(fragment) }
}
