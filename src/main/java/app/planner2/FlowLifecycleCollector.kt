/*
 * Collects dailyRecordFlow only while the fragment's view lifecycle is at least STARTED, passing
 * each value through DailyRecordFilter to a PlanStateHandler.
 */
package app.planner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal class FlowLifecycleCollector(private val fragment: PlanFragment2) {
    suspend fun collect() {
        fragment.plannerViewModel.dailyRecordFlow
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            )
            .collect(DailyRecordFilter(PlanStateHandler(fragment, 10), fragment, 1))
    }
}
