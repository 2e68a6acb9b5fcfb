/*
 * Suspends while collecting the plan view model's pasteFlow, passing each value to a
 * PlanFragmentAction with code 3.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanPasteFlowCollector(private val fragment: PlanFragment) {
    suspend operator fun invoke() {
        fragment.getPlanViewModel().pasteFlow.collect(PlanFragmentAction(fragment, 3))
    }
}
