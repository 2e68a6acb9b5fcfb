/*
 * Suspends while collecting the plan view model's clearFlow, passing each value to a
 * PlanFragmentAction with code 4.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanClearFlowCollector(private val fragment: PlanFragment) {
    suspend operator fun invoke() {
        fragment.getPlanViewModel().clearFlow.collect(PlanFragmentAction(fragment, 4))
    }
}
