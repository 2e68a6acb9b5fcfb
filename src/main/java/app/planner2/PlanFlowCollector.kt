/*
 * Suspends while collecting the plan view model's flow, passing each value to a PlanFragmentAction
 * with code 2.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanFlowCollector(private val fragment: PlanFragment) {
    suspend operator fun invoke() {
        fragment.getPlanViewModel().flow.collect(PlanFragmentAction(fragment, 2))
    }
}
