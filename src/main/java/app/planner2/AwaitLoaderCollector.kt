/*
 * Suspends until the view model's recordLoader finishes its load call.
 */
package app.planner2

internal class AwaitLoaderCollector(private val viewModel: PlanViewModel) {
    suspend fun collect() {
        viewModel.recordLoader.load()
    }
}
