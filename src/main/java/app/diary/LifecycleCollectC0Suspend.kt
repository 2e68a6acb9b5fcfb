/*
 * Collects the day view model's dayState only while the view is at least STARTED, relaying values
 * through PlanDayCollector 8 and PlanDayRelayCollector 7.
 */
package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

private suspend fun lifecycleCollectC0Suspend(fragment: MealPlanBuilderDayFragment) {
    fragment.dayViewModel.dayState
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(PlanDayRelayCollector(PlanDayCollector(fragment, 8), fragment, 7))
}
