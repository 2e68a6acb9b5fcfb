package app.planner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanStateCollector(private val fragment: PlanFragment) {
    suspend fun collectState() {
        // Events are collected only while the view is at least STARTED. Collection stops below
        // that state and restarts on the next start.
        fragment.planViewModel.uiEvents
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(
            PlanFragmentCollector(fragment, 11)
        )
    }
}
