package app.progress

import androidx.lifecycle.viewModelScope
import app.progressdata.ChartViewMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Sets the full-screen chart's view mode to [viewMode], then relaunches the
 * full-screen chart coroutine on the IO dispatcher with the previous view mode.
 */
internal class ViewModeUpdater(
    private val viewModel: ProgressTrackerViewModel,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val viewMode: ChartViewMode,
) {
    fun update() {
        // This is read before the update so the relaunched coroutine receives the view mode that
        // was active before this change.
        val pastViewUseCase = viewModel.chartUiState.value.viewMode
        viewModel.chartUiState.update {
            it.copy(
                viewMode = viewMode,
            )
        }
        // The chart reload runs on the IO dispatcher in viewModelScope, so it is cancelled
        // together with the view model.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = UpdateFullScreenChartCoroutine(
                viewModel,
                startDate,
                endDate,
                null,
                pastViewUseCase,
            ),
        )
    }
}
