package app.planner2

import kotlinx.coroutines.CoroutineScope

/**
 * What follows the expired-trial upsell for a future day (DispatchLambda kind 21, launched once the
 * paywall dialog shows): the plan goes back to the day it showed before, as it does for the other
 * refused days.
 */
class PlanFragmentUpsellFlow(private val fragment: PlanFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.plannerViewModel
        viewModel.restoreDay(viewModel.previousDay)
    }
}
