/*
 * Suspends until the view model's refreshDataSource has finished its refresh.
 */
package app.planner2

internal class RefreshDataBlock(
    private val viewModel: PlanViewModel
) {

    suspend operator fun invoke() {
        val source = viewModel.refreshDataSource
        source.refresh()
    }
}
