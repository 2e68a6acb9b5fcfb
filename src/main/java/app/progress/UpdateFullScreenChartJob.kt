package app.progress

import app.progressdata.ChartViewMode
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

/**
 * The full-screen chart's range update (updateFullScreenChart) as the coroutine block ViewModeUpdater
 * launches: the dates, the navigation direction and the view mode it hands on.
 */
class UpdateFullScreenChartCoroutine(
    private val viewModel: ProgressTrackerViewModel,
    private val startDate: LocalDate?,
    private val endDate: LocalDate?,
    private val forward: Boolean?,
    private val viewMode: ChartViewMode?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateFullScreenChart(startDate, endDate, forward, viewMode)
    }
}
