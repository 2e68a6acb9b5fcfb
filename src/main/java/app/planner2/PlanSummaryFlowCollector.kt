/*
 * Converts the view model's summaryLive into a Flow, passes it through zl.s_2.m with a
 * FlowCollectorWrapper, and collects the result into a PlanFragmentCollector until cancelled.
 */
package app.planner2

import androidx.lifecycle.asFlow
import app.animation2.FlowCollectorWrapper
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanSummaryFlowCollector(
	private val planFragment: PlanFragment,
) {

	suspend fun run() {
		val planViewModel = planFragment.planViewModel
		val source = planViewModel.summaryLive.asFlow()
		val wrapped = zl.s_2.m(FlowCollectorWrapper(source, planViewModel, 3))
		wrapped.collect(PlanFragmentCollector(planFragment, 12))
	}
}
