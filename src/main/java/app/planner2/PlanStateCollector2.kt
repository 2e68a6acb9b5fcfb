/*
 * Casts the fragment's premiumViewModel value to ShareAsTemplateViewModel, which throws if it
 * holds another type. It then collects stateFlow into a PlanFragmentCollector while the view
 * lifecycle is at least STARTED.
 */
package app.planner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.dialog.ShareAsTemplateViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanStateCollector2(
	private val planFragment: PlanFragment,
) {

	suspend fun run() {
		val shareViewModel = planFragment.premiumViewModel.value as ShareAsTemplateViewModel
		val flow = shareViewModel.stateFlow.flowWithLifecycle(
			planFragment.viewLifecycleOwner.lifecycle,
			Lifecycle.State.STARTED,
		)
		flow.collect(PlanFragmentCollector(planFragment, 13))
	}
}
