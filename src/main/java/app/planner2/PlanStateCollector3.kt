/*
 * Combines the height fraction, collapse fraction and visibility flows, and reruns
 * DashboardHeightAnimator with the latest three values whenever any of them emits.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class PlanStateCollector3(private val fragment: PlanFragment) {
    suspend fun collect() {
        val vm = fragment.planViewModel
        combine(
            vm.heightFraction,
            vm.collapseFraction,
            vm.visibleState.asStateFlow()
        ) { height, collapse, visible ->
            DashboardHeightAnimator(fragment).update(height, collapse, visible)
        }.collect()
    }
}
