/*
 * Collects the day view model's dayUiState only while the view is at least STARTED, relaying
 * values through PlanDayCollector 9 and PlanDayRelayCollector 8.
 */
package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

private suspend fun lifecycleCollectUSuspend(fragment: MealPlanBuilderDayFragment) {
    fragment.dayViewModel.dayUiState
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(PlanDayRelayCollector(PlanDayCollector(fragment, 9), fragment, 8))
}
