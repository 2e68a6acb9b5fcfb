/*
 * Collects the day view model's dayEvents only while the view is at least STARTED, handing each
 * value straight to PlanDayCollector 10.
 */
package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

private suspend fun lifecycleCollectVSuspend(fragment: MealPlanBuilderDayFragment) {
    fragment.dayViewModel.dayEvents
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(PlanDayCollector(fragment, 10))
}
