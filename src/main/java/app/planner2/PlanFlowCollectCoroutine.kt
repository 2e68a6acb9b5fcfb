/*
 * Collects the subscription state only while the fragment's view is at least STARTED, passing each
 * value to a DailyRecordFilter that wraps callback 11.
 */
package app.planner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class PlanFlowCollectCoroutine(
  private val fragment: PlanFragment2
) {
  suspend fun execute() {
    fragment.subscriptionViewModel.value.subscriptionState.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle,
      Lifecycle.State.STARTED
    ).collect(DailyRecordFilter(PlanFragment2Callback(fragment, 11), fragment, 3))
  }
}
