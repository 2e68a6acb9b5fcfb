/*
 * Records the compareFoodsChangeMacros event through the planner view model's event logger,
 * passing null as its first argument.
 */
package app.planner2

import unnamed.LogFormatter

suspend fun compareFoodsCoroutine(viewModel: PlannerViewModel) {
    viewModel.eventLogger.logEvent(null, "compareFoodsChangeMacros")
}
