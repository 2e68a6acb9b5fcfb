/*
 * Collects the planner's uiStateFlow into a PlanEventHandler only while the fragment's view is at
 * least STARTED; run suspends until the flow ends or its coroutine is cancelled.
 */
package app.planner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class PlanLifecycleCollector(
	private val fragment: PlanFragment2,
) {

	suspend fun run() {
		val flow = fragment.plannerViewModel.uiStateFlow
			.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
		flow.collect(PlanEventHandler(fragment, 6))
	}
}
