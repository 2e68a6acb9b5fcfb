/*
 * Runs PlanStateCollector3 each time the fragment's view lifecycle reaches STARTED and cancels it
 * when the lifecycle drops below STARTED.
 */
package app.planner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

internal class RepeatOnStartedCollector(private val fragment: PlanFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PlanStateCollector3(fragment).collect()
        }
    }
}
