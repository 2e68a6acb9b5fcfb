/*
 * Suspends until the view model's updateState finishes its fetch call.
 */
package app.planner2

internal class AwaitTaskCollector(private val viewModel: PlanViewModel) {
    suspend fun collect() {
        viewModel.updateState.fetch()
    }
}
